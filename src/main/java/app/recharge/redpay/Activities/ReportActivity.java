/*
 * Shows the reports screen with a toolbar titled "Reports" and keeps its balance text in step with
 * MessageEvent posts from EventBus. The screen is subscribed only between onStart and onStop, so
 * events posted while it is stopped are not delivered to it.
 */
package app.recharge.redpay.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.recharge.redpay.Models.MessageEvent;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.CustomProgressDialog;
import app.recharge.redpay.Utilities.SessionManagement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportActivity extends AppCompatActivity {
    TextView accountBalanceText;
    CustomProgressDialog dialog;
    TextView toolBarTitle;
    ImageView backBtn;
    SessionManagement session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        session=new SessionManagement(this);
        dialog=new CustomProgressDialog(this);
        accountBalanceText=findViewById(R.id.toolBar_balance_text);
        toolBarTitle=findViewById(R.id.toolbarTitle);
        backBtn=findViewById(R.id.back_btn);
        toolBarTitle.setText("Reports");
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Runs on the main thread, as ThreadMode.MAIN requires, so it can update views. The balance is
     * written first. Any forcedLogout value other than "0" then shows the logout dialog and
     * destroys the login session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        accountBalanceText.setText("Rs. "+event.amount);
        if (!event.forcedLogout.equalsIgnoreCase("0")){
            dialog.showLogoutDialog();
            //Logout Retailer
            session.destroyLoginSession();
        }
    }
    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop. EventBus throws if the same subscriber is registered
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
