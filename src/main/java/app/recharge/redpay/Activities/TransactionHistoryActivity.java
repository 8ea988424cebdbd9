/*
 * Lists the user's transactions with optional filters for service, provider, status, date range
 * and number. On create it sets both dates to today, loads the service choices and requests the
 * history. Picking a service loads that service's providers, and the search button or a
 * pull-to-refresh sends the history request again with whatever the filter controls hold. Spinner
 * positions map to ids through parallel lists whose index 0 is a "Select ..." placeholder, so a
 * position can index both lists directly. The provider callback drops any reply that belongs to an
 * older service selection.
 */
package app.recharge.redpay.Activities;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recharge.redpay.Adapters.TransactionRecyclerAdapter;
import app.recharge.redpay.Models.GetProviderResponse.GetProviderResponse;
import app.recharge.redpay.Models.GetProviderResponse.Providers;
import app.recharge.redpay.Models.GetServiceResponse.GetServiceResponse;
import app.recharge.redpay.Models.GetServiceResponse.Service;
import app.recharge.redpay.Models.TransactionHistoryResponse.AllHistory;
import app.recharge.redpay.Models.TransactionHistoryResponse.TransactionHistoryModel;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CheckInternetConnection;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;
import app.recharge.redpay.Utilities.SessionManagement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionHistoryActivity extends AppCompatActivity {

    EditText toDateEdt, fromDateEdt, searchNumberEdt;
    RecyclerView recyclerView;
    TextView noDataTextView;
    ImageView filterIcon, backBtn;
    LinearLayout filterView;
    Spinner serviceSpinner, providerSpinner, statusSpinner;
    Button searchBtn;
    TextView toolbarTitle;

    String[] transactionType = {"Select transaction type","Commission","Recharge","Refund","R Offer Check","User Info Check"};
    /**
     * Status choices. Index 0 is the placeholder and is never sent; the other entries are sent as
     * their display text.
     */
    String[] status = {"Select status", "Success", "Pending", "Failed"};

    /**
     * Services from the last successful reply, rebuilt each time getHistoryServicesAPI runs.
     */
    List<Service> serviceList;

    /**
     * Parallel lists: serviceNameList[i] labels the spinner row whose id is serviceIdList[i], and
     * providersList pairs with providerIdList the same way. Each pair starts with a placeholder,
     * so spinner positions index both lists directly.
     */
    ArrayList<String> serviceNameList, serviceIdList, providersList, providerIdList;

    SessionManagement session;
    CustomProgressDialog dialog;
    /**
     * Captured once in onCreate. The date pickers open on this day, not on the date already shown
     * in the field.
     */
    Calendar calendar;

    // Check Internet Connection
    CheckInternetConnection checkInternetConnection;

    // pull to refresh
    SwipeRefreshLayout transHistoryRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);

        // setStatusBarColor exists only from Lollipop on, so older devices keep the theme's status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)   {
            Window window = this.getWindow();
            window.setStatusBarColor( getResources().getColor(R.color.colorPrimaryDark));
        }

        session = new SessionManagement(TransactionHistoryActivity.this);

        // check internet connection
        checkInternetConnection = new CheckInternetConnection(TransactionHistoryActivity.this);

        dialog = new CustomProgressDialog(this);
        calendar = Calendar.getInstance();

        filterView = findViewById(R.id.transactionFilterView);
        backBtn = findViewById( R.id.back_btn );
        recyclerView = findViewById(R.id.transaction_recycler);
        noDataTextView = findViewById(R.id.no_transactions_text);
        serviceSpinner = findViewById(R.id.service_spinner);
        providerSpinner = findViewById(R.id.provider_spinner);
        statusSpinner = findViewById(R.id.status_spinner);
        fromDateEdt = findViewById(R.id.trans_from_date);
        toDateEdt = findViewById(R.id.trans_to_date);
        searchBtn = findViewById(R.id.filter_btn);
        searchNumberEdt = findViewById(R.id.search_mobile_edt);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        transHistoryRefresh = findViewById(R.id.transHisRefresh);

        // This must run after the date fields are found, because it writes into them.
        getCurrentDate();       // Get Current Date

        // Toolbar Back Button
        backBtn.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        toDateEdt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog( toDateEdt );
            }
        });

        fromDateEdt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog( fromDateEdt );
            }
        });

        filterIcon = findViewById( R.id.filter_icon );

        filterIcon.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the filter panel open or closed.
                if (filterView.getVisibility() == View.VISIBLE) {
                    filterView.setVisibility(View.GONE);
                } else {
                    filterView.setVisibility(View.VISIBLE);
                }
            }
        } );

        searchBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search runs only with a network connection, and it hides the panel so the
                // refreshed list is visible.
                if ( checkInternetConnection.isNetworkConnected() ) {
                    filterView.setVisibility( View.GONE );
                    transactionHistoryAPI();
                } else {
                    Toast.makeText( TransactionHistoryActivity.this, "No internet connection", Toast.LENGTH_SHORT ).show();
                }
            }
        } );

        // The status spinner gets its fixed choices here. The service spinner is filled only when
        // the services reply arrives, and the provider spinner only after a service is selected.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, status);
        statusSpinner.setAdapter(adapter);

        serviceSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any selection, including the placeholder, triggers a provider request; at
                // position 0 the placeholder id "" is sent as the service.
                getProviderAPI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        } );

        // API CALL
        getHistoryServicesAPI();
        // getHistoryServicesAPI must run first, because it creates serviceIdList before its
        // request goes out and transactionHistoryAPI reads that list without a null check. The
        // first history load therefore has no service or provider filter and covers only today.
        transactionHistoryAPI();

        // pull to refresh

        transHistoryRefresh.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same order as onCreate, for the same reason.
                getHistoryServicesAPI();
                transactionHistoryAPI();
                // The refresh indicator is turned off right away rather than on reply; the
                // progress dialog shown by transactionHistoryAPI covers the wait.
                transHistoryRefresh.setRefreshing( false );
            }
        } );
    }

    void getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // This is the same yyyy-MM-dd pattern the date picker writes, so the API always receives
        // dates in one format.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c);
        fromDateEdt.setText(formattedDate);
        toDateEdt.setText(formattedDate);
    }

    private void datePickerDialog(final EditText editText) {

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, hence month + 1. For example, month 2 and day 5
                // become "03" and "05", with %02d adding the leading zero.
                String selectedDate = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", dayOfMonth);
                editText.setText( selectedDate );

            }
        }, calendar.get( Calendar.YEAR), calendar.get( Calendar.MONTH), calendar.get( Calendar.DAY_OF_MONTH));
        // Future days can't be picked, so neither date goes past today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Builds the filter from the current controls and replaces the list with the reply. An empty
     * string means no filter for that field.
     */
    private void transactionHistoryAPI() {
        dialog.show();
        String uname = getResources().getString( R.string.uname);
        String token = getResources().getString( R.string.token );
        String userId = session.getUserId();
        String service = "";
        String provider = "";
        String trxType = "";
        String status = "";
        // Position 0 is the "Select ..." placeholder; lists may be reloading, so check bounds
        int servicePosition = serviceSpinner.getSelectedItemPosition();
        if (servicePosition > 0 && servicePosition < serviceIdList.size()) {
            service = serviceIdList.get( servicePosition );
        }
        int providerPosition = providerSpinner.getSelectedItemPosition();
        // providerIdList stays null until the first provider request starts, hence the null check
        // that the service list doesn't need.
        if (providerPosition > 0 && providerIdList != null && providerPosition < providerIdList.size()) {
            provider = providerIdList.get(providerPosition);
        }
        if (statusSpinner.getSelectedItemPosition() != 0) {
            // Sends the status label itself, such as "Pending".
            status = statusSpinner.getSelectedItem().toString();
        }
        // Dates are sent exactly as shown in the fields; from is not compared with to.
        String fromDate = fromDateEdt.getText().toString();
        String toDate = toDateEdt.getText().toString();
        // Trimmed so stray spaces don't become part of the number search.
        String searchNumber = searchNumberEdt.getText().toString().trim();

        Log.e("providerID::::::: ",provider );
        Api.getClient()
                .getTransactionHistoryAPI(uname, token, userId, service, provider, trxType, status, fromDate, toDate,searchNumber )
                .enqueue(new Callback<TransactionHistoryModel>() {
                    @Override
                    public void onResponse(Call<TransactionHistoryModel> call, Response<TransactionHistoryModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {

                            TransactionHistoryModel model = response.body();

                            // "0" in the error field means success. Otherwise the server's message
                            // is shown and the current list stays as it was.
                            if (model.getError().equalsIgnoreCase("0")) {
                                // A successful but empty result shows the no-data text rather than
                                // an empty adapter.
                                if (model.getAllHistory().size() > 0) {
                                    noDataTextView.setVisibility( View.GONE );
                                    recyclerView.setVisibility( View.VISIBLE );

                                    List<AllHistory> historyList = model.getAllHistory();
                                    Log.e("HistoryList: ", String.valueOf(historyList.size()));
                                    // A new adapter is built for each reply, so each search fully
                                    // replaces the rows.
                                    TransactionRecyclerAdapter adapter = new TransactionRecyclerAdapter(TransactionHistoryActivity.this, historyList);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(TransactionHistoryActivity.this));
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    noDataTextView.setVisibility( View.VISIBLE );
                                    recyclerView.setVisibility( View.GONE );
                                }
                            } else {
                                Toast.makeText(TransactionHistoryActivity.this, model.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // HTTP errors and empty bodies only show a toast, and the previous
                            // list remains visible.
                            Toast.makeText(TransactionHistoryActivity.this, "Something went wrong. Please try again", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<TransactionHistoryModel> call, Throwable t) {
                        Log.e("onFailure: ", t.toString());
                        // On a network failure the list is hidden and the no-data text is shown in
                        // its place.
                        noDataTextView.setVisibility( View.VISIBLE );
                        recyclerView.setVisibility( View.GONE );

                        dialog.dismiss();
                    }
                });
    }

    /**
     * Reloads the service spinner's choices. It shows no progress dialog of its own.
     */
    void getHistoryServicesAPI() {

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        String userId = session.getUserId();

        // The lists are replaced before the request goes out. Until the reply arrives, the spinner
        // still holds the older adapter while serviceIdList holds only the placeholder, and the
        // bounds checks elsewhere allow for this.
        serviceList = new ArrayList<>();
        serviceNameList = new ArrayList<>();
        serviceIdList = new ArrayList<>();

        serviceNameList.add("Select service");
        // getProviderAPI sends this placeholder id "" when position 0 is selected.
        serviceIdList.add("");

        Api.getClient()
                .getHistoryServicesAPI(uname, token, userId)
                .enqueue(new Callback<GetServiceResponse>() {
                    @Override
                    public void onResponse(Call<GetServiceResponse> call, Response<GetServiceResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            GetServiceResponse serviceResponse = response.body();

                            if (serviceResponse.getError().equalsIgnoreCase("0")) {
                                serviceList = serviceResponse.getServices();
                                Log.e("serviceListSize:", String.valueOf(serviceList.size()));

                                for (int i = 0; i < serviceList.size(); i++) {
                                    Log.e("Name: ", serviceList.get(i).getName());
                                    Log.e("ServiceId: ", serviceList.get(i).getServiceId());

                                    // Adding names and ids in the same loop keeps the two lists
                                    // aligned by index.
                                    serviceNameList.add(serviceList.get(i).getName());
                                    serviceIdList.add(serviceList.get(i).getServiceId());
                                }

                                // On an error value other than "0", or on a failed call, no
                                // adapter is set, so the spinner keeps its previous choices.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, serviceNameList);
                                serviceSpinner.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetServiceResponse> call, Throwable t) {
                        Log.e("onFailure: ", t.toString());
                    }
                });
    }

    /**
     * Reloads the provider choices for the selected service and ignores replies that overlapping
     * requests make stale.
     */
    private void getProviderAPI() {

        dialog.show();

        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        // serviceIdList is rebuilt by getHistoryServicesAPI while the spinner may still hold an
        // older adapter, so a position past its end sends no service, as transactionHistoryAPI does.
        int servicePosition = serviceSpinner.getSelectedItemPosition();
        String serviceId = servicePosition < serviceIdList.size() ? serviceIdList.get( servicePosition ) : "";

        // Fresh lists on every call; a late response from an earlier service selection finds
        // newer lists in the fields and is dropped.
        providersList = new ArrayList<>();
        providerIdList = new ArrayList<>();
        final ArrayList<String> names = providersList;
        providersList.add("Select provider");
        // "-" is never sent, because transactionHistoryAPI ignores provider position 0.
        providerIdList.add("-");

        Api.getClient()
                .getProvidersAPI( uname,
                        token,
                        serviceId,
                        "" )
                .enqueue(new Callback<GetProviderResponse>() {
                    @Override
                    public void onResponse(Call<GetProviderResponse> call, Response<GetProviderResponse> response) {
                        // The dialog is dismissed before the stale check, so any reply closes it,
                        // even one that is then dropped.
                        dialog.dismiss();
                        // names is the list this call created. If a later selection has replaced
                        // providersList, this reply is stale and is dropped so it can't fill the
                        // newer list. For example, if service A and then service B are picked
                        // quickly, A's late reply finds B's list in the field and returns.
                        if (names != providersList) {
                            return;
                        }
                        if (response.isSuccessful() && response.body() != null) {
                            GetProviderResponse providerResponse = response.body();
                            if (providerResponse.getError().equalsIgnoreCase("0")) {
                                List<Providers> providers = providerResponse.getProviders();
                                for (int i=0; i<providers.size(); i++) {
                                    String providerName = providers.get(i).getName();
                                    String providerId = providers.get(i).getProviderId();

                                    providerIdList.add(providerId);
                                    providersList.add(providerName);
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, providersList);
                                // Setting a new adapter resets the provider selection, so a
                                // provider picked under an earlier service is not carried over.
                                providerSpinner.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetProviderResponse> call, Throwable t) {
                        Log.e("onFailure: ", t.toString());
                        // After a failed call the lists hold only the placeholder while the
                        // spinner keeps its previous adapter; the bounds check in
                        // transactionHistoryAPI then sends no provider.
                        dialog.dismiss();
                    }
                });

    }
}
