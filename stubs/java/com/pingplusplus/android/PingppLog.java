/* Stand-in for the Ping++ payment SDK's log switch (not served by any registry): only the member this app calls. */
package com.pingplusplus.android;

public class PingppLog {

    public static boolean DEBUG = false;

    private PingppLog() {
    }
}
