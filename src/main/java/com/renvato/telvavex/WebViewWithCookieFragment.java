package com.renvato.telvavex;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.renvato.telvavex.model.User;

/**
 * A web page opened with the signed-in user's session: the user's cookies are put into the
 * CookieManager for the page's address before it loads (the portal pages read the session from
 * them).
 */
public class WebViewWithCookieFragment extends WebViewFragment {

    public static WebViewWithCookieFragment getInstance(String url) {
        WebViewWithCookieFragment fragment = new WebViewWithCookieFragment();
        fragment.setArguments(argsOf(url));
        return fragment;
    }

    @Override
    protected void loadPage(String url) {
        if (url != null) {
            syncCookie(url, User.getCookies());
        }
        super.loadPage(url);
    }

    /**
     * Replaces the stored cookies with cookies ("name=value;name=value") for url. Returns whether
     * the manager now holds any cookie for url.
     */
    public boolean syncCookie(String url, String cookies) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getContext().getApplicationContext());
        }
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.removeAllCookie();
        if (!TextUtils.isEmpty(cookies)) {
            for (String cookie : cookies.split(";")) {
                cm.setCookie(url, cookie.trim());
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
        return !TextUtils.isEmpty(cm.getCookie(url));
    }
}
