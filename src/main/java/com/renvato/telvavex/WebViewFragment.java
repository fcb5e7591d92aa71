package com.renvato.telvavex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renvato.telvavex.utils.ProgressHelper;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页
 * Shows one web page inside the app. When the page asks to close (window.close()), a FinishEvent
 * with the url this fragment was opened with is posted and the host activity finishes.
 */
public class WebViewFragment extends SupportFragment {

    protected static final String ARG_URL = "url";

    protected WebView webView;
    protected ProgressBar progressBar;
    protected String mUrl;

    public static WebViewFragment getInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(argsOf(url));
        return fragment;
    }

    protected static Bundle argsOf(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mUrl = getArguments() == null ? null : getArguments().getString(ARG_URL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay inside this page rather than opening a browser.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ProgressHelper.setProgress(progressBar, newProgress);
                if (newProgress >= 100) {
                    progressBar.postDelayed(() -> ProgressHelper.hide(progressBar), 600);
                }
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                finishPage();
            }
        });
        if (savedInstanceState == null || !restoreState(savedInstanceState)) {
            loadPage(mUrl);
        }
    }

    private boolean restoreState(Bundle savedInstanceState) {
        return webView.restoreState(savedInstanceState) != null;
    }

    /**
     * Loads url into the web view; subclasses prepare the view first (cookies...).
     */
    protected void loadPage(String url) {
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * The page asked to close: tell the listeners which page it was and close the screen.
     */
    protected void finishPage() {
        EventBus.getDefault().post(new FinishEvent(mUrl));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back walks the page history first; only the first page lets the screen close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Posted when a page asks to close; url is the address the page was opened with.
     */
    public static class FinishEvent {
        private final String url;

        public FinishEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
