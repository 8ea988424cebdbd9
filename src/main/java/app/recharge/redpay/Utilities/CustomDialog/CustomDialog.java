/*
 * Holds one public method with an empty body, so calling it has no effect.
 */
package app.recharge.redpay.Utilities.CustomDialog;

public class CustomDialog {

    public void getCustomDialog(){
    }
}
