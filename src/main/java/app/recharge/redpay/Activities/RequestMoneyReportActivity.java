/*
 * Lists the user's past money requests, filtered by an optional from date, to date and reference
 * number. Tapping either date field opens a picker that writes a yyyy-MM-dd string into it, and
 * requestMoneyReportAPI sends those field texts as they stand. The report loads once on creation
 * with empty filters, then again on each search tap or swipe-to-refresh. Every successful
 * non-empty load builds a fresh RequestMoneyAdapter and layout manager for the recycler view.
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

import app.recharge.redpay.Adapters.RequestMoneyAdapter;
import app.recharge.redpay.Models.RequestMoneyReportResponse.FundRequest;
import app.recharge.redpay.Models.RequestMoneyReportResponse.RequestMoneyReportResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestMoneyReportActivity extends AppCompatActivity {
    EditText fromDateEditText,toDateEditText;
    /**
     * Captured once in onCreate, so every picker opens on the date the screen was created, not on
     * the field's current value.
     */
    Calendar calendar;
    Button searchBtn;
    TextView toolBarTitle;
    ImageView backBtn;
    RecyclerView recyclerView;
    EditText referenceNumberEdt;
    SessionManagement session;
    SwipeRefreshLayout requestMoneyRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_money_report);
        session=new SessionManagement(this);
        calendar=Calendar.getInstance();

        recyclerView=findViewById(R.id.request_money_recycler);
        toDateEditText=findViewById(R.id.request_to_date);
        fromDateEditText=findViewById(R.id.request_from_date);
        referenceNumberEdt=findViewById(R.id.request_trans_id_edt);
        requestMoneyRefresh=findViewById(R.id.requestMoneyRefresh);
        //back button
        toolBarTitle=findViewById(R.id.toolbarTitle);
        toolBarTitle.setText("Request Money Report");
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
                datePickerDialog(toDateEditText);
            }
        });
        fromDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog(fromDateEditText);
            }
        });

        searchBtn=findViewById(R.id.request_search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMoneyReportAPI();
            }
        });
        requestMoneyReportAPI();
        requestMoneyRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMoneyReportAPI();
                // The refresh indicator is stopped right after the request is queued, before the
                // response arrives. It therefore does not track loading time.
                requestMoneyRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Shared by both date fields. The listener writes into whichever EditText was passed in, which
     * is why the parameter is final.
     */
    private void datePickerDialog(final EditText editText) {
        DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence month+1, and both parts are zero-padded.
                // For example, month index 2 and day 5 become "-03-05".
                editText.setText(year+"-"+String.format("%02d",month+1)+"-"+
                        String.format("%02d",dayOfMonth));

            }
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    void requestMoneyReportAPI(){
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String retailerId=session.getUserId();
        // Fields left blank are sent as empty strings, just as on the first load from onCreate.
        String toDate=toDateEditText.getText().toString();
        String fromDate=fromDateEditText.getText().toString();
        String referenceNumber=referenceNumberEdt.getText().toString();

        Api.getClient().getRequestReportAPI(uname,token,retailerId,fromDate,toDate,referenceNumber)
                .enqueue(new Callback<RequestMoneyReportResponse>() {
                    @Override
                    public void onResponse(Call<RequestMoneyReportResponse> call, Response<RequestMoneyReportResponse> response) {
                        if (response.isSuccessful() && response.body()!=null){
                            RequestMoneyReportResponse reportResponse=response.body();
                            if (reportResponse.getError().equalsIgnoreCase("0")){
                                // An empty list hides the recycler view but keeps its old adapter,
                                // so earlier rows are hidden rather than replaced.
                                if (reportResponse.getFundRequests().size()>0){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    List<FundRequest> fundRequests=reportResponse.getFundRequests();
                                    RequestMoneyAdapter adapter=new RequestMoneyAdapter
                                            (RequestMoneyReportActivity.this,fundRequests);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(RequestMoneyReportActivity.this));
                                    recyclerView.setAdapter(adapter);
                                }else {
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }else {
                                // The server rejected the query, and its own message is shown.
                                Toast.makeText(RequestMoneyReportActivity.this,
                                        reportResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // Non-2xx replies and empty bodies get the same generic message as a
                            // network failure.
                            Toast.makeText(RequestMoneyReportActivity.this,
                                    "Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RequestMoneyReportResponse> call, Throwable t) {
                        Log.e("onFailure: ",t.toString());
                        Toast.makeText(RequestMoneyReportActivity.this,
                                "Something went wrong",Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
