/* Stand-in for the Umeng push Huawei vendor channel (not served by any registry): only the member this app calls. No vendor channel is registered. */
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
        Log.i("HuaWeiRegister", "Huawei push channel stand-in: register ignored");
    }
}
