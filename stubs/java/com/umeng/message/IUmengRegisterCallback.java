/* Stand-in for the Umeng push SDK 4.2.0: the served AAR (with Umeng common) fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; no push server, so nothing is registered or delivered. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
