/*
 * Fetches the signed-in user's bank details from the server and lists them in a RecyclerView.
 * onCreate binds the views and calls getBankInfoAPI once, and a swipe-to-refresh gesture repeats
 * the same call. A successful response with error code "0" replaces getBankResponseList and
 * attaches a new BankInfoAdapter and layout manager. Any other outcome shows a toast and leaves
 * the current list on screen.
 */
package app.recharge.redpay.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recharge.redpay.Adapters.BankInfoAdapter;
import app.recharge.redpay.Models.GetBankResponse.BankDetail;
import app.recharge.redpay.Models.GetBankResponse.GetBankResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankInfoActivity extends AppCompatActivity {

    SwipeRefreshLayout bankInfoRefresh;
    RecyclerView recyclerView;
    ImageView backBtn;
    TextView toolBarTitle;
    SessionManagement session;
    /**
     * Starts as an empty list, and each successful fetch replaces it rather than adding to it.
     */
    List<BankDetail> getBankResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_info);

        session = new SessionManagement(this);
        getBankResponseList = new ArrayList<>();
        recyclerView = findViewById(R.id.bank_info_recycler);
        toolBarTitle = findViewById(R.id.toolbarTitle);
        backBtn = findViewById(R.id.back_btn);
        bankInfoRefresh = findViewById(R.id.bankInfoRefresh);

        toolBarTitle.setText("Bank info");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Loads the list as soon as the screen opens, before any pull gesture.
        getBankInfoAPI();

        bankInfoRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBankInfoAPI();
                // The refresh indicator is cleared right after the request is queued, not when its
                // response arrives.
                bankInfoRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * Sends the resource credentials and the session user id, and handles the result
     * asynchronously in the callbacks below.
     */
    void getBankInfoAPI(){
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();

        Api.getClient().getBankInfoAPI(uname, token, userId)
                .enqueue(new Callback<GetBankResponse>() {
                    @Override
                    public void onResponse(Call<GetBankResponse> call, Response<GetBankResponse> response) {
                        if(response.isSuccessful() && response.body() != null){
                            GetBankResponse getBankResponse = response.body();
                            if(getBankResponse.getError().equalsIgnoreCase("0")){
                                getBankResponseList = getBankResponse.getBankDetails();
                                // If the response has no bank details array, the previous adapter
                                // and list stay in place.
                                if(getBankResponseList != null){
                                    BankInfoAdapter adapter = new BankInfoAdapter(BankInfoActivity.this, getBankResponseList);
                                    // A new layout manager and adapter are attached on every
                                    // success, so each refresh rebuilds the whole list.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(BankInfoActivity.this));
                                    recyclerView.setAdapter(adapter);
                                }
                            }else {
                                // Any error code other than "0" shows the server's message and
                                // leaves the list unchanged.
                                Toast.makeText(BankInfoActivity.this, getBankResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(BankInfoActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBankResponse> call, Throwable t) {
                        // Transport failures are both logged and shown as a toast, while HTTP
                        // errors are only shown as a toast.
                        Log.e("onFailure: ", t.toString());
                        Toast.makeText(BankInfoActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
