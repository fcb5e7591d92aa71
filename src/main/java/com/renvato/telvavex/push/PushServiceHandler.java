/*
 * Reads the id and type entries from a push message's extra map, logging every entry, and opens
 * PushArticleDetailActivity with the message title and id when the type is "art".
 */
package com.renvato.telvavex.push;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class PushServiceHandler{

    public void onMessage(Context context, UMessage uMessage) {
        String type = "";
        int id = -1;

        for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            LogUtils.e("UmengMessageHandler getNotification" + key + " " + value);
            switch (key) {
                case "id":
                    // A non-numeric id makes Integer.valueOf throw NumberFormatException, which
                    // ends the handler before anything opens.
                    id = Integer.valueOf(value);
                    break;
                case "type":
                    type = value;
                    break;
            }
        }

        // id stays -1 and type stays empty unless both keys arrived, so a message missing either
        // one opens nothing.
        if (id < 0 || type.isEmpty()) return;

        switch (type) {
            case "art":
                PushArticleDetailActivity.start(context, uMessage.title, id);
                break;
        }
    }
}
