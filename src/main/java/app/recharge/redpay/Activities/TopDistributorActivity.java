/*
 * Loads the top-distributor list for the logged-in user once, when the screen is created, and
 * shows it in a RecyclerView through TopDistributorAdapter. The request carries the resource uname
 * and token and the user id from the session. A progress dialog stays up until one of the
 * callbacks dismisses it. Only a successful body whose error field reads "0" fills the list. A
 * refusal shows the server's message, and an unsuccessful or empty response shows a generic toast.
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

import app.recharge.redpay.Adapters.TopDistributorAdapter;
import app.recharge.redpay.Models.TopDistributorModel.ResultDatum;
import app.recharge.redpay.Models.TopDistributorModel.TopDistributorModel;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the top-distributor list on the same layout and adapter as the top-retailer screen.
 */
public class TopDistributorActivity extends AppCompatActivity {

    ImageView backBtn;
    TextView toolBarTitle;
    RecyclerView recyclerView;
    SessionManagement session;
    CustomProgressDialog dialog;
    /**
     * Reset to an empty list at the start of each request. A successful reply replaces it with the
     * server's list, which is the list the adapter is given.
     */
    List<ResultDatum> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_retailer);


        session = new SessionManagement(TopDistributorActivity.this);
        dialog = new CustomProgressDialog(this);
        recyclerView = findViewById(R.id.top_dis_recycler);
        backBtn = findViewById(R.id.back_btn);

        toolBarTitle = findViewById(R.id.toolbarTitle);

        // Toolbar Back Button
        backBtn.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        toolBarTitle.setText("Top Distributors");
        // Called only here, so nothing on this screen reloads the list after the first load.
        topDistributorsAPI();
    }

    /**
     * Shows the progress dialog until the callback runs; both callbacks dismiss it.
     */
    void topDistributorsAPI() {
        dialog.show();

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String user_id = session.getUserId();
        // Logs the session's user id at error level before each request.
        Log.e("user_id: ", user_id );

        data = new ArrayList<>();

        Api.getClient()
                .topDistributorsAPI(uname, token, user_id)
                .enqueue(new Callback<TopDistributorModel>() {
                    @Override
                    public void onResponse(Call<TopDistributorModel> call, Response<TopDistributorModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            TopDistributorModel model = response.body();

                            if (model.getError().equalsIgnoreCase("0")) {
                                // The model's list goes to a new adapter unchanged, and a new
                                // layout manager is set with it.
                                data = model.getResultData();

                                TopDistributorAdapter adapter = new TopDistributorAdapter(TopDistributorActivity.this, data);
                                recyclerView.setLayoutManager(new LinearLayoutManager(TopDistributorActivity.this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                Toast.makeText( TopDistributorActivity.this, model.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(TopDistributorActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TopDistributorModel> call, Throwable t) {
                        dialog.dismiss();
                        // After a failure the dialog is gone and the list stays empty, with no
                        // retry offered on this screen.
                        Log.e("onFailure: ", t.toString() );
                    }
                });
    }
}
