/*
 * Fetches the logged-in user's send-money report for an optional date range and reference number,
 * and lists it through SendMoneyAdapter. sendMoneyReportAPI reads whatever the three fields hold
 * when it is called. The first call comes from onCreate; later ones come from the search button
 * and from a swipe refresh. Date fields are filled through a picker that writes a zero-padded
 * year-month-day string and blocks future days. Each successful non-empty reply gets a new adapter
 * and layout manager, and an empty list hides the recycler.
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

import app.recharge.redpay.Adapters.SendMoneyAdapter;
import app.recharge.redpay.Models.SendMoneyReportResponse.FundTransferResponse;
import app.recharge.redpay.Models.SendMoneyReportResponse.FundTransfered;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists money sent, filtered by date range and reference number, in a refreshable list.
 */
public class SendMoneyReportActivity extends AppCompatActivity {
    EditText fromDateEditText,toDateEditText;
    /**
     * Taken once in onCreate. It sets the picker's opening day, so every picker opens on the day
     * the screen was created, not on the date already in the field.
     */
    Calendar calendar;
    Button searchBtn;
    TextView toolBarTitle;
    ImageView backBtn;
    RecyclerView recyclerView;
    EditText referenceNumberEdt;
    SessionManagement session;
    /**
     * Its indicator is turned off as soon as the request is queued, not when the reply arrives.
     */
    SwipeRefreshLayout sendMoneyRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_report);
        session=new SessionManagement(this);
        calendar=Calendar.getInstance();

        recyclerView=findViewById(R.id.send_money_recycler);
        toDateEditText=findViewById(R.id.send_to_date);
        fromDateEditText=findViewById(R.id.send_from_date);
        referenceNumberEdt=findViewById(R.id.send_trans_id_edt);
        sendMoneyRefresh=findViewById(R.id.sendMoneyRefresh);
        //back button
        toolBarTitle=findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Send Money Report");
        backBtn=findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date fields share one picker method, and each passes itself in as the field
                // to fill.
                datePickerDialog(toDateEditText);
            }
        });
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(fromDateEditText);
            }
        });

        searchBtn=findViewById(R.id.send_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMoneyReportAPI();
            }
        });
        // The first load runs before any filter is set, so the from date, to date and reference
        // number go out as empty strings.
        sendMoneyReportAPI();
        sendMoneyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendMoneyReportAPI();
                // Runs right after the request is queued, so the spinner stops before the new list
                // arrives.
                sendMoneyRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * The chosen field is captured by the listener and overwritten on confirm. For instance, month
     * index 2 and day 7 write the year followed by "-03-07".
     */
    private void datePickerDialog(final EditText editText) {
        DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Month from the picker starts at 0, so 1 is added.
                editText.setText(year+"-"+String.format("%02d",month+1)+"-"+
                        String.format("%02d",dayOfMonth));

            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        // Future dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    void sendMoneyReportAPI(){
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String retailerId=session.getUserId();
        // Read into locals in the order to then from, but passed to the API as fromDate then
        // toDate.
        String toDate=toDateEditText.getText().toString();
        String fromDate=fromDateEditText.getText().toString();
        String referenceNumber=referenceNumberEdt.getText().toString();

        Api.getClient().getSendMoneyReportAPI(uname,token,retailerId,fromDate,toDate,referenceNumber)
                .enqueue(new Callback<FundTransferResponse>() {
                    @Override
                    public void onResponse(Call<FundTransferResponse> call, Response<FundTransferResponse> response) {
                        if (response.isSuccessful() && response.body()!=null){
                            FundTransferResponse reportResponse=response.body();
                            if (reportResponse.getError().equalsIgnoreCase("0")){
                                // With error "0", an empty list hides the recycler, so rows from
                                // an earlier search are not left on screen.
                                if (reportResponse.getFundTransfered().size()>0){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    List<FundTransfered> fundTransfers=reportResponse.getFundTransfered();
                                    SendMoneyAdapter adapter=new SendMoneyAdapter
                                            (SendMoneyReportActivity.this,fundTransfers);
                                    // A fresh adapter and layout manager are set on each load,
                                    // fully replacing the previous results.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(SendMoneyReportActivity.this));
                                    recyclerView.setAdapter(adapter);
                                }else {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }else {
                                // A refusal leaves the recycler showing whatever it showed before.
                                Toast.makeText(SendMoneyReportActivity.this,
                                        reportResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(SendMoneyReportActivity.this,
                                    "Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<FundTransferResponse> call, Throwable t) {
                        // A failure only logs, and the list stays as it was.
                        Log.e("onFailure: ",t.toString());
                    }
                });

    }
}
