/*
 * Gates screens behind login, reports page lifecycle to two analytics services and ties background
 * work to the activity's life. Subclasses override requiresLogin() to demand a signed-in user. The
 * check runs in onCreate and again on every onResume, and a failed check sends the user to login
 * and finishes the activity. Disposables registered with addSubscription are disposed in
 * onDestroy, after which input-method references to this activity are cleared. One loading dialog
 * is created lazily and shared by all progress-dialog calls.
 */
package com.renvato.telvavex.framework;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.avos.avoscloud.AVAnalytics;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.renvato.telvavex.ui.LoadingProgressDialog;
import com.renvato.telvavex.user.LoginActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {

    private LoadingProgressDialog loadingProgressDialog;
    private List<Disposable> subscriptions = new ArrayList<>();

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate still runs before finish(), because an activity must call it; push
        // start-up and the home button setup are skipped on this path.
        if (requiresLogin() && User.getCurrentUser() == null) {
            super.onCreate(savedInstanceState);
            LoginActivity.start(this);
            finish();
        } else {
            PushAgent.getInstance(this).onAppStart();
            super.onCreate(savedInstanceState);
            // After super.onCreate, so the action bar is not built early; a subclass may still
            // change it in its onCreate.
            setHomeUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AVAnalytics.trackAppOpened(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The simple class name is the page key, and onPause ends the same key, so the two must
        // stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        AVAnalytics.onResume(this);
        // Rechecked on each resume, so a user who signed out while this screen was in the
        // background is sent to login.
        if (requiresLogin() && User.getCurrentUser() == null) {
            LoginActivity.start(this);
            finish();
        }
    }

    protected void setHomeUpEnabled(boolean enabled) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
        }
    }

    /**
     * 订阅处理 释放
     */
    protected void disposeSubscriptions() {

        // Disposes each entry not already disposed. The list is not cleared, and an exception from
        // any entry ends the loop, leaving the later entries as they are.
        try {
            for (int i = 0; i < subscriptions.size(); i++) {
                Disposable subscription = subscriptions.get(i);
                if (subscription != null && !subscription.isDisposed()) {
                    subscription.dispose();
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeSubscriptions();
        fixInputMethodManagerLeak(this);
    }

    /**
     * 解决InputMethodManager 引起的内存泄美问题
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        // Acts only on API 15 through 23, and returns early for a null context or a null service.
        if (Build.VERSION.SDK_INT < 15 || Build.VERSION.SDK_INT > 23) {
            return;
        }
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        // For each of three private InputMethodManager fields, a view that belongs to destContext
        // is nulled. The first view from another context stops the scan, while null or non-view
        // values and reflection errors move on to the next field.
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        break;
                    }
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The up button finishes the activity, and the item is still passed to super.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected void showToastRes(@StringRes int res) {
        Toast.makeText(this, res, Toast.LENGTH_LONG).show();
    }

    /**
     * Creates the dialog on first use; this overload and the other two reuse that one instance.
     */
    public LoadingProgressDialog showProgressDialog() {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        loadingProgressDialog.show();
        return loadingProgressDialog;
    }

    public void showProgressDialog(String text) {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        loadingProgressDialog.show(text);
    }

    public LoadingProgressDialog showProgressDialog(String text, boolean cancelable) {
        if (loadingProgressDialog == null) {
            loadingProgressDialog = new LoadingProgressDialog(this);
        }
        loadingProgressDialog.show(text, cancelable);
        return loadingProgressDialog;
    }

    public void dismissProgressDialog() {
        if (loadingProgressDialog != null) {
            loadingProgressDialog.dismiss();
        }
    }

    /**
     * Subclasses return true to require a signed-in user; see onCreate and onResume.
     */
    protected boolean requiresLogin() {
        return false;
    }

    public void showErrorToast(Throwable e) {
        e.printStackTrace();
        // A null message means no toast, though the stack trace is always printed.
        String message = HttpError.getErrorMessage(e);
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        AVAnalytics.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Subscriptions stay in the list until onDestroy disposes them.
     */
    protected void addSubscription(Disposable subscription) {
        this.subscriptions.add(subscription);
    }

    protected void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // Posted so the change runs from the view's message queue rather than immediately.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
        }
    }
}
