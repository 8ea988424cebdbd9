/*
 * Lists the distributors linked to the logged-in user. onCreate wires the back button and title,
 * then calls getDistributorsAPI once; there is no refresh, so the list loads only when the screen
 * is created. The request sends the resource credentials and the session user id. The answer is
 * bound to a vertical RecyclerView through MyDistributorAdapter, with a progress dialog shown
 * while the call runs.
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

import app.recharge.redpay.Adapters.MyDistributorAdapter;
import app.recharge.redpay.Models.GetDistributorResponse.GetDistributorResponse;
import app.recharge.redpay.Models.GetDistributorResponse.UserList;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDistributorActivity extends AppCompatActivity {
    ImageView backBtn;
    TextView toolBarTitle;
    SessionManagement session;
    CustomProgressDialog dialog;

    /**
     * Holds the rows shown; reset to an empty list before each request and replaced by the
     * server's list on success.
     */
    List<UserList> data;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_distributor);
        session=new SessionManagement(this);
        dialog=new CustomProgressDialog(this);

        recyclerView=findViewById(R.id.dis_recycler);
        backBtn=findViewById(R.id.back_btn);
        toolBarTitle=findViewById(R.id.toolbarTitle);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolBarTitle.setText("My Distributors");
        getDistributorsAPI();
    }

    /**
     * Loads the list from the server and binds it; errors are shown as toasts and leave the screen
     * without rows, since no adapter is set then.
     */
    void getDistributorsAPI(){
        dialog.show();
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId=session.getUserId();
        Log.e("user_id: ",userId);
        data=new ArrayList<>();

        Api.getClient().getDistributorAPI(uname,token,userId)
                .enqueue(new Callback<GetDistributorResponse>() {
                    @Override
                    public void onResponse(Call<GetDistributorResponse> call, Response<GetDistributorResponse> response) {
                        // Dismissed first in both callbacks so the dialog never stays up after the
                        // request ends.
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body()!=null) {
                            GetDistributorResponse getDistributorResponse = response.body();
                            // A "0" error field means success; any other value shows the server's
                            // message instead.
                            if (getDistributorResponse.getError().equalsIgnoreCase("0")){
                                // The adapter is given the server's list directly, so this field
                                // and the adapter refer to the same list.
                                data=getDistributorResponse.getUserList();
                                MyDistributorAdapter adapter=new MyDistributorAdapter(MyDistributorActivity.this,data);
                                recyclerView.setLayoutManager(new LinearLayoutManager(MyDistributorActivity.this));
                                recyclerView.setAdapter(adapter);
                            }else {
                                Toast.makeText(MyDistributorActivity.this, getDistributorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            // Covers non-2xx statuses and responses with no body.
                            Toast.makeText(MyDistributorActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDistributorResponse> call, Throwable t) {
                        dialog.dismiss();
                        // A failed call only logs; no message reaches the user and nothing is
                        // retried.
                        Log.e("onFailure: ",t.toString());
                    }
                });
    }
}
