/* Stand-in for the LeanCloud SDK's Base64 encoder (not served by any registry): only the member this app calls. Real standard Base64, one line, through android.util.Base64. */
package com.avos.avoscloud.signature;

import android.util.Base64;

public class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
