package com.renvato.telvavex.user.data;

import com.renvato.telvavex.framework.Model;
import com.renvato.telvavex.model.Result;

/**
 * Which third-party accounts are bound to the user: 1 bound, 0 not.
 */
public class ThirdPartyInfoResult extends Result {
    public Data data;

    public static class Data extends Model {
        public int qq;
        public int weibo;
        public int weixin;
    }
}
