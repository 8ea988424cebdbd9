/*
 * Shows the signed-in user's ledger entries for a date range. On creation both date fields are set
 * to today and the report is fetched at once. After that, the search button, the swipe gesture and
 * the two date pickers drive later fetches, and each fetch reads the range from the two fields.
 * Each fetch goes to the ledger endpoint through Retrofit. An answer with entries and error code
 * "0" rebuilds the list adapter, while an empty answer or a network failure shows the no-data text
 * instead.
 */
package app.recharge.redpay.Activities.ReportActivities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recharge.redpay.Adapters.LedgerAdapter;
import app.recharge.redpay.Models.LedgerReport;
import app.recharge.redpay.Models.LedgerReportResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LedgerActivity extends AppCompatActivity {
    TextView title, noDataTextView;
    ImageView back;
    RecyclerView ledgerRecycler;
    RecyclerView.LayoutManager layoutManager;
    LedgerAdapter ledgerAdapter;
    Activity activity;
    /**
     * Replaced whole by each successful fetch, never appended to.
     */
    List<LedgerReport> ledgerReportList;
    Button search;
    EditText fromDateEdt, toDateEdt;
    SessionManagement session;
    CustomProgressDialog dialog;
    /**
     * Captured once in onCreate and used only to set the pickers' starting day, so a picker opens
     * on the creation day, not on the date already in its field.
     */
    Calendar calendar;
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger);
        activity = LedgerActivity.this;
        session = new SessionManagement(LedgerActivity.this);
        dialog = new CustomProgressDialog(LedgerActivity.this);
        calendar = Calendar.getInstance();
        title = findViewById(R.id.toolbarTitle);
        back = findViewById(R.id.back_btn);
        search = findViewById(R.id.searchBtn);
        ledgerRecycler = findViewById(R.id.ledgerRecycler);
        fromDateEdt = findViewById(R.id.fromDate);
        toDateEdt = findViewById(R.id.toDate);
        noDataTextView = findViewById(R.id.no_ledger_text);
        swipeRefresh=findViewById(R.id.swipeRefreshLedger);

        // Must run before the first fetch, because ledgerReportApi reads the range from these
        // fields; without it the first request would send empty dates.
        getCurrentDate();
        ledgerReportApi();

        title.setText("Ledger");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ledgerReportApi();
            }
        });

        fromDateEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog(fromDateEdt);
            }
        });

        toDateEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog(toDateEdt);
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ledgerReportApi();
                // The swipe spinner is cleared right after the request is queued, not when it
                // answers, so the progress dialog is the only sign that the fetch is still
                // running.
                swipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Writes the picked day into the given field as yyyy-MM-dd, the same form getCurrentDate
     * writes and the API receives.
     */
    private void datePickerDialog(final EditText editText) {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months start at 0, hence month + 1; zero padding turns month index 0
                // and day 7 into -01-07 after the year.
                editText.setText(year + "-" + String.format("%02d", (month + 1)) + "-" + String.format("%02d", (day)));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be picked in either field.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    void getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // Uses the device's default time zone and locale, so today means the local calendar day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        fromDateEdt.setText(formattedDate);
        toDateEdt.setText(formattedDate);
    }

    /**
     * Reads the range from the fields at call time, so a newly picked date is sent only on the
     * next search or swipe. Retrofit delivers Android callbacks on the main thread, so the
     * callbacks below update views directly.
     */
    public void ledgerReportApi() {
        dialog.show();
        // The account name and token come from string resources, not from the session; only the
        // user id changes per login.
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId = session.getUserId();
        String fromDate = fromDateEdt.getText().toString().trim();
        String toDate = toDateEdt.getText().toString().trim();
        Log.e("userID:  ", userId);
        Log.e("from_date:  ", fromDate);
        Log.e("to_date:  ", toDate);
        Api.getClient().ledgerReportAPI(uname,token,userId, fromDate, toDate).enqueue(new Callback<LedgerReportResponse>() {
            @Override
            public void onResponse(Call<LedgerReportResponse> call, Response<LedgerReportResponse> response) {
                dialog.dismiss();
                // A non-2xx status or an empty body shows a toast and leaves the previous list on
                // screen.
                if (response.isSuccessful() && response.body() != null) {
                    LedgerReportResponse ledgerResponse = response.body();
                    // Entries are shown only when the list is non-empty and the error code is "0";
                    // a non-empty list with any other code leaves the views as they were.
                    if(ledgerResponse.getLedgerReport().size()>0){
                        if (ledgerResponse.getError().equalsIgnoreCase("0")) {
                            noDataTextView.setVisibility(View.GONE);
                            ledgerRecycler.setVisibility(View.VISIBLE);
                            ledgerReportList=ledgerResponse.getLedgerReport();
                            ledgerRecycler.setHasFixedSize(true);
                            // A new layout manager and adapter are built on each successful fetch
                            // instead of updating the old adapter's data.
                            layoutManager = new LinearLayoutManager(activity);
                            ledgerRecycler.setLayoutManager(layoutManager);
                            ledgerAdapter = new LedgerAdapter(ledgerReportList, activity);
                            ledgerRecycler.setAdapter(ledgerAdapter);
                        }
                    }else{
                        noDataTextView.setVisibility(View.VISIBLE);
                        ledgerRecycler.setVisibility(View.GONE);
                        Log.e("onResponse: ", "no data in ledger");
                    }

                } else {
                    Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LedgerReportResponse> call, Throwable t) {
                Log.e("onFailure: ", t.toString());
                // A transport failure is shown the same way as an empty result, with no toast.
                noDataTextView.setVisibility(View.VISIBLE);
                ledgerRecycler.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
    }
}
