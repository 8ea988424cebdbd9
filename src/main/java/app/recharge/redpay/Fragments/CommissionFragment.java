/*
 * Shows the logged-in user's commission slabs for one service, fetched from a remote API and
 * listed in a RecyclerView, with a no-data text when the list comes back empty. The creator must
 * set the "position" and "service_id" arguments before the view is built. onCreateView reads them,
 * creates the session and finds the views, then sends the first request. Pull-to-refresh sends the
 * same request again. Each successful response builds a fresh adapter from the returned slabs, and
 * any error is shown as a toast.
 */
package app.recharge.redpay.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recharge.redpay.Adapters.CommissionStructureAdapter;
import app.recharge.redpay.Models.CommissionStructureResponse.CommissionStructureModel;
import app.recharge.redpay.Models.CommissionStructureResponse.Slab;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionFragment extends Fragment {

    /**
     * Replaced by each successful response; it holds the slabs that the current adapter shows.
     */
    List<Slab>commissionList;
    RecyclerView commRecycler;
    TextView noDataTextView;
    Context activity;
    SessionManagement session;
    String position, serviceId;

    SwipeRefreshLayout commissionRefresh;

    public CommissionFragment() {
        // Required empty public constructor
    }


    /**
     * A fragment built with this constructor is not rebuilt with it by the system, so activity
     * stays null after the fragment is recreated; the toasts below use getContext() instead.
     */
    @SuppressLint("ValidFragment")
    public CommissionFragment(Context context) {
        this.activity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commission, container, false);

        // getArguments() must return a Bundle here, so the fragment has to be created with
        // arguments.
        position = getArguments().getString("position");
        serviceId = getArguments().getString("service_id");

        session = new SessionManagement(getContext());
        commRecycler = view.findViewById(R.id.comm_recycler);
        noDataTextView = view.findViewById(R.id.comm_no_data_text);
        commissionRefresh = view.findViewById(R.id.commissionRefresh);

        Log.e("position: ", position);
        // session and serviceId are assigned above, before this request reads them.
        commissionStructureAPI();

        commissionRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                commissionStructureAPI();
                // The spinner is cleared as soon as the request is queued, not when the response
                // arrives.
                commissionRefresh.setRefreshing(false);
            }
        });

        return view;
    }

    private void commissionStructureAPI() {
        // The API credentials come from string resources, and the user id comes from the stored
        // session.
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();
        Log.e("user_id: ", userId);
        Api.getClient().commissionStructureAPI(uname, token, userId, serviceId).enqueue(new Callback<CommissionStructureModel>() {
            @Override
            public void onResponse(Call<CommissionStructureModel> call, Response<CommissionStructureModel> response) {
                // The callback can arrive after the fragment is detached; with no context, the
                // method returns without touching views or toasts.
                if (getContext() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    CommissionStructureModel model = response.body();
                    // The server reports success with an error value of "0"; any other value shows
                    // the server's own message instead.
                    if (model.getError().equalsIgnoreCase("0")) {
                        commissionList = model.getSlab();
                        // A null slab list leaves the views as they were, while an empty list
                        // shows the no-data text and hides the recycler.
                        if (commissionList != null) {
                            if (commissionList.size() > 0) {
                                noDataTextView.setVisibility(View.GONE);
                                commRecycler.setVisibility(View.VISIBLE);
                                CommissionStructureAdapter adapter = new CommissionStructureAdapter(getContext(), commissionList);
                                // The layout manager and adapter are set again on every response,
                                // so a refresh swaps in a new adapter.
                                commRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                commRecycler.setAdapter(adapter);
                            } else {
                                noDataTextView.setVisibility(View.VISIBLE);
                                commRecycler.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), model.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached on a non-2xx HTTP status or an empty response body.
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommissionStructureModel> call, Throwable t) {
                // The failure is logged before the context check, so it is recorded even after the
                // fragment is detached.
                Log.e("onFailure: ", t.toString());
                if (getContext() == null) return;
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }



}
