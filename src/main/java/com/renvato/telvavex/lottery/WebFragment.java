/*
 * Shows the lottery site in a WebView and carries the app's signed-in session into it. When the
 * tab becomes visible after its views exist, load copies the user's cookies into the WebView
 * cookie store and opens the site, reloading only if those cookies changed since. The
 * WebViewClient redirects one registration URL, serves a local stylesheet for the site header, and
 * after each page reads the site's user-name cookie so linkLotteryName can report it to the app's
 * server, at most once per app user. The hosting screen can call goBack to walk the page history
 * before leaving.
 */
package com.renvato.telvavex.lottery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.apkfuns.logutils.LogUtils;
import com.example.buyinglottery.constant.Router;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.utils.ProgressHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebFragment extends BaseFragment {

    /**
     * Name of the preferences file that records, per app user id, whether the lottery name was
     * already linked.
     */
    public static final String SP_LOTTERY_LINK = "lottery_link";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.toolbar_title)
    TextView mTitle;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    /** The cookies the page was loaded with; null until it is first shown. */
    private String loadedCookies;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setNavigationIcon(R.drawable.ic_close_black);
        // The toolbar becomes the action bar only when the host is a LotteryActivity; in other
        // hosts it just shows the close icon.
        if (getActivity() instanceof LotteryActivity) {
            ((LotteryActivity)getActivity()).setSupportActionBar(toolbar);
        }
        mTitle.setText("");
        // The lottery module's own betting screen, by its route (the app has no route interceptors).
        rootView.findViewById(R.id.tv_buy).setOnClickListener(v -> ARouter.getInstance().build(Router.BUYING_LOTTERY_ACTIVITY)
                .greenChannel().navigation(getActivity()));
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressHelper.setProgress(progressBar, newProgress);
                // At 100 the bar stays full for 600 ms before hiding, so the end of the load is
                // visible.
                if (newProgress >= 100) {
                    progressBar.postDelayed(() -> ProgressHelper.hide(progressBar), 600);
                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Covers a tab that is already visible when its activity is created; later changes of
        // visibility go through setUserVisibleHint.
        if (getUserVisibleHint()) {
            load();
        }
    }

    // The main pager creates every tab at start: the page takes the session of the user signed in when it is shown.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            load();
        }
    }

    /** Loads the page with the current session, again only once that session changed; the notice comes with the first load. */
    private void load() {
        // Same cookies as the last load means the same session, so the page is left as it is.
        if (User.getCookies().equals(loadedCookies)) {
            return;
        }
        boolean first = loadedCookies == null;
        loadedCookies = User.getCookies();
        // Cookies are set before loadUrl so the very first request carries the session.
        syncCookie("https://lottery.example/?_om=1&cd=CHANNEL_ID", loadedCookies);
        webView.loadUrl("https://lottery.example/?_om=1&cd=CHANNEL_ID");
        // The counter only goes up through the positive button, so a notice closed any other way
        // appears again on a later first load.
        if (first && SettingPreferences.getIgnoreLotteryNum() < 3) {
            new AlertDialog.Builder(getContext())
                    .setTitle("温馨提示")
                    .setMessage("示例应用用户购彩需重新注册，敬请使用在示例应用注册的的手机号注册，未来会有优惠赠送。")
                    .setPositiveButton("我知道了", (dialog, which) -> SettingPreferences.increaseIgnoreLotteryNum())
                    .create().show();
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The registration page is replaced by the site list page
            if (url.equals("https://lottery.example/account/user/reg")) {
                view.loadUrl("https://lottery.example/sites?cd=CHANNEL_ID&_om=1");
                return true;
            }

            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            LogUtils.e(url);
            // Serve the header stylesheet from the local assets instead
            if (url.contains("wap_header") && url.contains(".css")) {
                LogUtils.e("xxx");
                WebResourceResponse webResourceResponse = null;
                new File("file://assets/buy.css");
                try {
                    webResourceResponse = new WebResourceResponse("text/css", "UTF-8", view.getContext().getAssets().open("buy.css"));
                } catch (IOException e) {
                    LogUtils.e(e);
                    e.printStackTrace();
                }
                if (webResourceResponse != null) {
                    return webResourceResponse;
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // unbind nulls mTitle, so a page finishing after the views are released skips the
            // title.
            if (mTitle != null && view != null) {
                mTitle.setText(view.getTitle());
            }
            // Flushing first makes cookies the site set during this page readable through
            // getCookie below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null && cookies.contains("u_name")) {
                // Takes the value up to the next semicolon, e.g. "a=1; u_name=bob; b=2" gives
                // "bob".
                Pattern pattern = Pattern.compile("u_name=([^;]+)");
                Matcher matcher = pattern.matcher(cookies);
                if (matcher.find()) {
                    String userName = matcher.group(1);
                    linkLotteryName(userName);
                }
            }
            LogUtils.e(webView.getUrl());
        }
    }

    public boolean syncCookie(String url, String cookies) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getContext().getApplicationContext());
        }
        CookieManager cm = CookieManager.getInstance();
        // This clears cookies for every site, not only this URL, before the session is copied in.
        cm.removeAllCookie();
        // Each piece is set as it is, e.g. "sid=abc; uid=7" sets "sid=abc" and " uid=7"; an empty
        // string yields one empty piece.
        String[] cookiesArr = cookies.split(";");
        for (String cookie : cookiesArr) {
            cm.setCookie(url, cookie);
        }
        cm.setCookie(url, "oem=0");
        // True when any cookie is now stored for the URL; load ignores the result.
        return !TextUtils.isEmpty(cm.getCookie(url));
    }

    /**
     * Returns true only when the WebView is bound and had history to go back to; otherwise false
     * leaves back handling to the caller.
     */
    public boolean goBack() {
        boolean success = false;
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            success = true;
        }
        return success;
    }

    @Override
    public String getStatisticsName() {
        return "购彩";
    }

    private void linkLotteryName(String lotteryName) {
        User user = User.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(lotteryName)) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(SP_LOTTERY_LINK, Context.MODE_PRIVATE);
            // The flag is written only after the server call succeeds, and errors are dropped, so
            // a failed link is tried again after the next page that carries the cookie.
            if (!sharedPreferences.getBoolean(user.getUserId(), false)) {
                Network.getTelvaVexApi().postLinkLotteryName(User.getUserToken(), lotteryName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            LogUtils.e(String.format("link success, [%s] => [%s]", user.getUserId(), lotteryName));
                            // Keyed by the app user id, so a different app user on the same device
                            // gets linked separately.
                            sharedPreferences.edit().putBoolean(user.getUserId(), true).apply();
                        }, throwable -> {});
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources when the fragment ends; the field may already be
            // null if the views were never bound.
            webView.destroy();
        }
    }

}
