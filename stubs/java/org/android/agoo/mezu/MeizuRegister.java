/* Stand-in for the Umeng push Meizu vendor channel (not served by any registry): only the member this app calls. No vendor channel is registered. */
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {

    private MeizuRegister() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.i("MeizuRegister", "Meizu push channel stand-in: register(" + appId + ") ignored");
    }
}
