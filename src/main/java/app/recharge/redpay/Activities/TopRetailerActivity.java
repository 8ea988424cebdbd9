/*
 * Shows the signed-in user's top retailers in a vertical list. onCreate wires the toolbar and then
 * calls topRetailerAPI, which sends the app's name and token from string resources along with the
 * session's user id, and fills the RecyclerView from the reply. The distributor model and adapter
 * are reused here for the retailer rows. A progress dialog covers the request and is dismissed on
 * every outcome.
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

public class TopRetailerActivity extends AppCompatActivity {

    ImageView backBtn;
    TextView toolBarTitle;
    RecyclerView recyclerView;
    SessionManagement session;
    CustomProgressDialog dialog;
    /**
     * Rows for the list. It is reset to an empty list on each request and replaced by the server's
     * result list on success.
     */
    List<ResultDatum> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_retailer);


        session = new SessionManagement(TopRetailerActivity.this);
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


        toolBarTitle.setText("Top Retailers");
        // The request starts as soon as the views exist, so the list reloads each time the screen
        // is created; there is no refresh or retry.
        topRetailerAPI();
    }

    void topRetailerAPI() {
        dialog.show();

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String user_id = session.getUserId();
        Log.e("user_id: ", user_id );

        data = new ArrayList<>();

        Api.getClient()
                .topRetailerAPI(uname, token, user_id)
                .enqueue(new Callback<TopDistributorModel>() {
                    @Override
                    public void onResponse(Call<TopDistributorModel> call, Response<TopDistributorModel> response) {
                        // Dismissed first so the dialog closes on every success and error branch
                        // below.
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            TopDistributorModel model = response.body();

                            // An error field of "0", compared ignoring case, marks success; any
                            // other value shows the server's own message instead of a list.
                            if (model.getError().equalsIgnoreCase("0")) {
                                data = model.getResultData();

                                TopDistributorAdapter adapter = new TopDistributorAdapter(TopRetailerActivity.this, data);
                                // The layout manager and adapter are set only here, so the list
                                // stays blank until a successful reply.
                                recyclerView.setLayoutManager(new LinearLayoutManager(TopRetailerActivity.this));
                                recyclerView.setAdapter(adapter);
                            } else {
                                Toast.makeText( TopRetailerActivity.this, model.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(TopRetailerActivity.this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TopDistributorModel> call, Throwable t) {
                        // Failures such as a lost connection are only logged, and the user sees
                        // the empty list with no message.
                        dialog.dismiss();
                        Log.e("onFailure: ", t.toString() );
                    }
                });
    }
}
