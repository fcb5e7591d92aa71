/*
 * Carries the outcome of a third-party login (cancel, error or OK) with its platform, token, raw
 * login data and error text. Listeners post it on the EventBus, and it is Parcelable so it can
 * travel in an intent extra, as BindingPhoneActivity uses it. The constructor sets only platform
 * and type; the poster fills in token, loginData and errorMessage.
 */
package com.renvato.telvavex.thirdParty;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyEvent implements Parcelable {
    public static final String QQ = "qq";
    public static final String WECHAT = "weixin";
    public static final String WEIBO = "weibo";
    public static final int TYPE_CANCLE = -1;
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_OK = 1;
    /**
     * These annotations let lint flag values outside the listed constants; at runtime any int or
     * string is accepted.
     */
    @Type
    private int type;
    @Platform
    private String thirdPlatform;
    public String token;
    public JSONObject loginData;
    public String errorMessage;

    public ThirdPartyEvent(@Platform String thirdPlatform, @Type int type) {
        this.thirdPlatform = thirdPlatform;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public static void postCancelEvent(@Platform String platform) {
        EventBus.getDefault().post(new ThirdPartyEvent(platform, TYPE_CANCLE));
    }

    @StringDef({QQ, WECHAT, WEIBO})
    public @interface Platform {
    }

    @IntDef({TYPE_CANCLE, TYPE_ERROR, TYPE_OK})
    public @interface Type {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, because a parcel is
        // read back sequentially.
        dest.writeString(this.thirdPlatform);
        dest.writeInt(this.type);
        dest.writeString(this.token);
        dest.writeString(this.loginData.toString());
        dest.writeString(this.errorMessage);
    }

    public static final Parcelable.Creator<ThirdPartyEvent> CREATOR = new Parcelable.Creator<ThirdPartyEvent>() {
        @Override
        public ThirdPartyEvent createFromParcel(Parcel source) {
            return new ThirdPartyEvent(source);
        }

        @Override
        public ThirdPartyEvent[] newArray(int size) {
            return new ThirdPartyEvent[size];
        }
    };

    protected ThirdPartyEvent(Parcel in) {
        this.thirdPlatform = in.readString();
        this.type = in.readInt();
        this.token = in.readString();
        try {
            // The string is consumed before parsing, so the next read still gets errorMessage even
            // when parsing fails; loginData is then left null.
            this.loginData = new JSONObject(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.errorMessage = in.readString();
    }
}
