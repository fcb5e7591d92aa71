/* Stand-in for the Umeng push SDK 4.2.0: the served AAR (with Umeng common) fails bytecode verification on the JVM that runs Robolectric. Only the members this app calls; no push server, so nothing is registered or delivered. */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

/** Turns a received message into a notification, or hands a custom message to dealWithCustomMessage. */
public class UmengMessageHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        if (message.custom != null) {
            dealWithCustomMessage(context, message);
        } else {
            getNotification(context, message);
        }
    }

    public Notification getNotification(Context context, UMessage message) {
        return new NotificationCompat.Builder(context, "umeng")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .build();
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
