/*
 * Wraps two kinds of dialog for one Context: a KProgressHUD spinner shown and hidden with show and
 * dismiss, and a logout dialog. The logout dialog cannot be cancelled, and its OK button clears
 * the login session and ends the process. isShowing reports on the logout dialog only.
 */
package app.recharge.redpay.Utilities;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.recharge.redpay.R;

import com.kaopiz.kprogresshud.KProgressHUD;

public class CustomProgressDialog {
    Context context;
    KProgressHUD kProgressHUD;
    /**
     * Stays null until showLogoutDialog runs, and each call to it replaces this with a new Dialog.
     */
    Dialog dialog;
    SessionManagement session;

    public CustomProgressDialog(Context context){
        this.context = context;
        kProgressHUD = new KProgressHUD(context);
        session = new SessionManagement(context);
    }

    //show dialog function...
    public void show() {
        // The style is set again on every show, so the spinner looks the same however often it is
        // reopened.
        kProgressHUD.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        kProgressHUD.show();
    }
    //dismiss dialog...
    public void dismiss(){
        kProgressHUD.dismiss();
    }


    //showing alert dialog is forced logout will be true..

    public void showLogoutDialog(){
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.forced_logout_dialog);
        dialog.setCancelable(false);

        Button okBtn = dialog.findViewById(R.id.logout_ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The session is cleared first because System.exit(1) ends the process, and no
                // code after it runs.
                session.destroyLoginSession();
                System.exit(1);
            }
        });

        dialog.show();
    }

    /**
     * Returns false before showLogoutDialog has ever been called, and says nothing about the
     * progress spinner.
     */
    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }
}
