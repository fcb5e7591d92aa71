/* Stand-in for Walle's channel reader (not served by any registry): only the member this app calls. No channel is written into this package, so there is none to read. */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** Always null: the build writes no channel block into the APK. */
    public static String getChannel(Context context) {
        return null;
    }
}
