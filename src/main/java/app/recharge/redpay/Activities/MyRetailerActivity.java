/*
 * Shows the retailers screen for the logged-in user, built the same way as the distributor screen.
 * onCreate sets the title and back button and calls getRetailerAPI once. That call shows a
 * progress dialog, sends the resource credentials and session user id, and binds the returned user
 * list to a vertical RecyclerView. The request goes through getDistributorAPI with the
 * GetDistributorResponse model and MyDistributorAdapter, so rows are drawn as on that screen.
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

public class MyRetailerActivity extends AppCompatActivity {

    ImageView backBtn;
    TextView toolBarTitle;
    SessionManagement session;
    CustomProgressDialog dialog;

    /**
     * Reset to an empty list before each request and replaced by the server's list on success.
     */
    List<UserList> data;

    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_retailer);
        session=new SessionManagement(this);
        dialog=new CustomProgressDialog(this);

        recyclerView=findViewById(R.id.ret_recycler);
        backBtn=findViewById(R.id.back_btn);
        toolBarTitle=findViewById(R.id.toolbarTitle);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        toolBarTitle.setText("My Retailers");
        getRetailerAPI();
    }

    /**
     * Loads the user list and binds it; there is no retry or refresh, so a failed load leaves the
     * screen empty until it is opened again.
     */
    void getRetailerAPI(){
        dialog.show();
        String uname=getResources().getString(R.string.uname);
        String token=getResources().getString(R.string.token);
        String userId=session.getUserId();
        Log.e("user_id: ",userId);
        data=new ArrayList<>();

        // Uses the same endpoint and arguments as MyDistributorActivity, so for one user both
        // screens send an identical request.
        Api.getClient().getDistributorAPI(uname,token,userId)
                .enqueue(new Callback<GetDistributorResponse>() {
                    @Override
                    public void onResponse(Call<GetDistributorResponse> call, Response<GetDistributorResponse> response) {
                        // Dismissed before any branch so the dialog closes on every answer.
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body()!=null) {
                            GetDistributorResponse getDistributorResponse = response.body();
                            // Success is the string "0"; otherwise the server's message is toasted
                            // and no adapter is set.
                            if (getDistributorResponse.getError().equalsIgnoreCase("0")){
                                data=getDistributorResponse.getUserList();
                                MyDistributorAdapter adapter=new MyDistributorAdapter(MyRetailerActivity.this,data);
                                recyclerView.setLayoutManager(new LinearLayoutManager(MyRetailerActivity.this));
                                recyclerView.setAdapter(adapter);
                            }else {
                                Toast.makeText(MyRetailerActivity.this, getDistributorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(MyRetailerActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDistributorResponse> call, Throwable t) {
                        dialog.dismiss();
                        // Failures are only logged; the dialog is already closed and the user gets
                        // no toast.
                        Log.e("onFailure: ",t.toString());
                    }
                });
    }
}
