/*
 * Polls the server for the logged-in user's account state every 5 seconds, starting when the
 * process starts, and broadcasts the result. onCreate creates the session first, then a Timer
 * whose task calls getUserInfo; each call enqueues an asynchronous request. A successful reply
 * updates the session and posts a MessageEvent on the default EventBus.
 */
package app.recharge.redpay.Utilities;

import android.app.Application;
import android.util.Log;

import app.recharge.redpay.Models.MessageEvent;
import app.recharge.redpay.Models.UserInfoResponse;
import app.recharge.redpay.R;
import app.recharge.redpay.Utilities.RetrofitFiles.Api;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplicationClass extends Application {
    SessionManagement session;

    @Override
    public void onCreate() {
        super.onCreate();

        // Must be set before scheduling: the first tick runs after 0 ms and getUserInfo reads this
        // session.
        session = new SessionManagement(getApplicationContext());

        //getting data after every 5 seconds..
        new Timer().scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getUserInfo();                // getting login user data...
            }
        },0, 5000);


    }

    private void getUserInfo(){
        String uname = getResources().getString(R.string.uname);
        String token = getResources().getString(R.string.token);
        // Read on every tick, so a login or logout elsewhere changes which user the next poll asks
        // about.
        String userId = session.getUserId();

        //sending data
        Call<UserInfoResponse> userInfoCall = Api.getClient().userInfoAPI(uname,token,userId);
        // enqueue returns at once, so a slow reply does not delay the next 5000 ms tick, and
        // requests can overlap.
        userInfoCall.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {

                if(response.isSuccessful() && response.body()!=null){
                    UserInfoResponse userInfoResponse = response.body();
                    String errorState = userInfoResponse.getError();
                    String errorMsg = userInfoResponse.getErrorMsg();
                    // Only an error value of "0" counts as success; any other value ends the
                    // callback with no update and no event.
                    if(errorState.equalsIgnoreCase("0")){

                        String userName = userInfoResponse.getName();
                        String userMail = userInfoResponse.getEmail();
                        String amountBalance = userInfoResponse.getAmountBalance();
                        String forceLogout = userInfoResponse.getForceLogout();
                        String profilePic = userInfoResponse.getMyProfilePic();
                        String mobileNumber = userInfoResponse.getMobile();
                        String notifications = userInfoResponse.getNotifications();
                        String outletStatus = userInfoResponse.getOutlet_status();
                        String userType = userInfoResponse.getUser_type();

                        Log.e("profile_url: ", "http://"+profilePic);
                        Log.e("outlet_status: ", outletStatus);
                        Log.e("user_type: ", userType);

                        // The session is written before the event is posted, so subscribers that
                        // read the session see the new values.
                        session.setUserType(userType);
                        session.setOutletStatus(outletStatus);

                        EventBus.getDefault().post(new MessageEvent(amountBalance,forceLogout,notifications,userType));

                    }
                }

            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                // A failure is only logged; the next scheduled tick tries again.
                Log.e("onFailure: ",t.toString());
            }
        });
    }

}
