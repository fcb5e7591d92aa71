/*
 * Builds request maps for registering, logging in, binding and unbinding a third-party account,
 * and sends them through the TelvaVex API. Each method puts login_type, plus whichever of token,
 * login_data and verify_token it needs, into a HashMap, with login_data flattened by jsonToMap.
 * Each returns an Observable that runs on an IO thread and delivers on the main thread.
 */
package com.renvato.telvavex.thirdParty;

import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.data.UserResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdPartyLoginHelper {
    /**
     * verify_token is put in as given, so a null argument goes into the map as a null value.
     */
    public static Observable<UserResult> registerthirdParty(@ThirdPartyEvent.Platform String loginType, JSONObject loginData, String verityToken) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("login_type", loginType);
        param.put("login_data", jsonToMap(loginData));
        param.put("verify_token", verityToken);
        return Network.getTelvaVexApi()
                .registerThirdParty(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UserResult> loginThirdParty(@ThirdPartyEvent.Platform String loginType, JSONObject loginData) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("login_type", loginType);
        param.put("login_data", jsonToMap(loginData));
        return Network.getTelvaVexApi()
                .loginThirdParty(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UserResult> bindingThirdParty(String token, @ThirdPartyEvent.Platform String loginType, JSONObject loginData) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("login_type", loginType);
        param.put("login_data", jsonToMap(loginData));
        return Network.getTelvaVexApi()
                .bindingThirdParty(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only token and login_type are sent; no login data is part of this request.
     */
    public static Observable<UserResult> cancelThirdParty(String token, @ThirdPartyEvent.Platform String loginType) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", token);
        param.put("login_type", loginType);
        return Network.getTelvaVexApi()
                .cancelThirdParty(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Flattens one level only: nested JSONObject or JSONArray values are stored as they are. Each
     * key is first mapped to null, so if get throws, the key is still present with a null value. A
     * null json argument throws at keys().
     */
    public static HashMap<String, Object> jsonToMap(JSONObject json) {
        HashMap<String, Object> retMap = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            retMap.put(key, null);
            try {
                retMap.put(key, json.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return retMap;
    }
}
