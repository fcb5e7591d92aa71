/* Stand-in for the LeanCloud SDK's Base64 decoder (not served by any registry): only the member this app calls. Real standard Base64 (line breaks allowed) through android.util.Base64. */
package com.avos.avoscloud.signature;

import android.util.Base64;

public class Base64Decoder {

    private Base64Decoder() {
    }

    /** Throws IllegalArgumentException for text that is not Base64. */
    public static byte[] decodeToBytes(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
