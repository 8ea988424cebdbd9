/*
 * Shows the funds received by the logged-in user, filtered by a from date, a to date and a
 * reference number. onCreate wires the views, fills both date fields with today's date and runs
 * the first search, and the search button and pull-to-refresh repeat it. Each search reads the
 * three filter fields at that moment and sends them with the session user id to the server through
 * Retrofit. The callback then either binds the returned transactions to the list or shows the
 * no-data text. The date picker writes into a field in the same yyyy-MM-dd form as the default
 * dates, so both sources produce text the request can use unchanged.
 */
package app.recharge.redpay.Activities;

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

import app.recharge.redpay.Adapters.FundReceivedAdapter;
import app.recharge.redpay.Models.FundRecievedResponse.AllTransaction;
import app.recharge.redpay.Models.FundRecievedResponse.FundReceivedResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FundReceivedActivity extends AppCompatActivity {
    ImageView backBtn;
    TextView toolBarTitle;
    EditText toDateEditText;
    EditText fromDateEditText;
    EditText referenceNumberEdt;

    SessionManagement session;
    /**
     * Captured once at creation, so the date picker always opens on this day, not on the date
     * already typed or picked in the field.
     */
    Calendar calendar;

    SwipeRefreshLayout fundRefresh;
    RecyclerView recyclerView;
    TextView noDataText;
    Button searchBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_received);
        session=new SessionManagement(this);
        calendar=Calendar.getInstance();
        recyclerView=findViewById(R.id.fund_recycler);

        toolBarTitle=findViewById(R.id.toolbarTitle);
        backBtn=findViewById(R.id.back_btn);
        toDateEditText=findViewById(R.id.fund_to_date);
        fromDateEditText=findViewById(R.id.fund_from_date);
        referenceNumberEdt=findViewById(R.id.fund_trans_id_edt);
        noDataText=findViewById(R.id.fund_no_data_text);
        fundRefresh=findViewById(R.id.fundReceivedRefresh);

        toolBarTitle.setText("Fund received");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog(toDateEditText);
            }
        });
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog(fromDateEditText);
            }
        });
        searchBtn=findViewById(R.id.fund_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fundReceivedAPI();
            }
        });

        // Must run before the first search so that request filters on today's date in both fields.
        getCurrentDate();
        //Calling GetFundReceivedAPI
        fundReceivedAPI();

        //To Make Pull To Refresh Functionality
        fundRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Calling GetFundReceivedAPI
                fundReceivedAPI();
                // enqueue returns at once, so the spinner is cleared as soon as the request is
                // sent; the list changes later, when the callback runs.
                fundRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Puts today's date in both fields, so the default search covers a single day; the pattern
     * matches what the picker writes.
     */
    void getCurrentDate(){
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        fromDateEditText.setText(formattedDate);
        toDateEditText.setText(formattedDate);
    }

    /**
     * Opens a picker for the given field and writes the chosen date back into that same field.
     */
    private void datePickerDialog(final EditText editText) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(FundReceivedActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
                // DatePicker months are zero-based, so one is added; with month index 2 and day 5
                // the text ends in -03-05, zero-padded to match getCurrentDate.
                editText.setText(mYear + "-"
                        + String.format("%02d", mMonth + 1) + "-"
                        + String.format("%02d", mDay));

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()); //Disable Future Dates
        datePickerDialog.show();
    }

    /**
     * Sends one search and updates the list or the no-data text from the answer; it can run many
     * times, and each answer replaces the previous adapter.
     */
    private void fundReceivedAPI() {
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId=session.getUserId();
        String toDate=toDateEditText.getText().toString();
        String fromDate=fromDateEditText.getText().toString();
        String referenceNumber=referenceNumberEdt.getText().toString();

        // The Api method takes the from date before the to date, so swapping these two locals
        // would invert the range sent.
        Api.getClient().getFundReceivedAPI(uname,token,userId,fromDate,toDate,referenceNumber)
                .enqueue(new Callback<FundReceivedResponse>() {
                    @Override
                    public void onResponse(Call<FundReceivedResponse> call, Response<FundReceivedResponse> response) {
                        // A non-2xx status or an empty body ends in a generic toast and leaves the
                        // current list as it is.
                        if (response.isSuccessful() && response.body()!=null){
                            FundReceivedResponse fundReceivedResponse=response.body();
                            // The server reports success with the string "0" in its error field;
                            // any other value shows its message and leaves the views unchanged.
                            if (fundReceivedResponse.getError().equalsIgnoreCase("0")){
                                if (fundReceivedResponse.getAllTransactions().size()>0){
                                    //No Data Text View is gone, recycler is visible
                                    noDataText.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    List<AllTransaction> dataList=fundReceivedResponse.getAllTransactions();
                                    //Set Data to RecyclerView
                                    FundReceivedAdapter adapter = new FundReceivedAdapter(FundReceivedActivity.this, dataList);
                                    // A new layout manager and adapter are set on each search, so
                                    // the earlier results are fully replaced rather than appended
                                    // to.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(FundReceivedActivity.this));
                                    recyclerView.setAdapter(adapter);
                                }else {
                                    // A successful but empty result both toasts and switches to
                                    // the no-data text, hiding any older rows.
                                    Toast.makeText(FundReceivedActivity.this, "no Data", Toast.LENGTH_SHORT).show();
                                    noDataText.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }

                            }else {
                                Toast.makeText(FundReceivedActivity.this, fundReceivedResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(FundReceivedActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<FundReceivedResponse> call, Throwable t) {
                        // A network or parsing failure shows no toast; it only logs and hides the
                        // list.
                        Log.e("onFailure: ",t.toString());
                        //No Data Text View is visible, recycler is gone
                        noDataText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
    }
}
