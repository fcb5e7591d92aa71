/* Stand-in for the Ping++ payment SDK (not served by any registry): only the members this app calls. No payment is ever made: createPayment answers "fail" through onActivityResult. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class Pingpp {

    /** Request code of the payment screen; the result comes back to the calling activity's onActivityResult. */
    public static final int REQUEST_CODE_PAYMENT = 0x7E11;

    private Pingpp() {
    }

    /**
     * Starts PaymentUnavailableActivity for a result, with the charge in the extra "charge". It finishes
     * at once with RESULT_OK and the extras pay_result = "fail", error_msg and extra_msg, the way the app
     * reads a failed payment.
     */
    public static void createPayment(Activity activity, String charge) {
        if (PingppLog.DEBUG) {
            Log.d("Pingpp", "createPayment stand-in, charge " + charge);
        }
        try {
            activity.startActivityForResult(new Intent(activity, PaymentUnavailableActivity.class).putExtra("charge", charge), REQUEST_CODE_PAYMENT);
        } catch (ActivityNotFoundException e) {
            Log.e("Pingpp", "PaymentUnavailableActivity is not declared in the manifest", e);
        }
    }
}
