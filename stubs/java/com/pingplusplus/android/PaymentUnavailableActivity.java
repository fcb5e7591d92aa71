/* Part of the Ping++ payment SDK stand-in (not served by any registry): the screen Pingpp.createPayment starts. It takes no payment and finishes at once with a "fail" result. */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentUnavailableActivity extends Activity {

    static final String ERROR_MSG = "支付服务不可用";
    static final String EXTRA_MSG = "本版本未接入支付，未扣款";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        data.putExtra("error_msg", ERROR_MSG);
        data.putExtra("extra_msg", EXTRA_MSG);
        setResult(RESULT_OK, data);
        finish();
    }
}
