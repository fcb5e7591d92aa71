/*
 * Guards lazyLoad() with flags so it runs once, only after the view is ready and the fragment is
 * visible to the user, and only while its parent BaseFragment, if any, is visible too. Visibility
 * hints and onActivityCreated both feed tryLazyLoad, so whichever comes last triggers the load.
 * The class also ties disposables to the view's life and reports page start and end under
 * getStatisticsName(). It closes the host activity when login is required but no user exists.
 */
package com.renvato.telvavex.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.avos.avoscloud.AVAnalytics;
import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.R;
import com.renvato.telvavex.event.UpdateEvent;
import com.renvato.telvavex.model.User;
import com.example.buyinglottery.net.HttpError;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    //实现懒加载逻辑
    protected boolean viewCreated;
    /**
     * Set from the visibility hint; child fragments read it to gate their own lazy load.
     */
    protected boolean userVisible;
    protected boolean lazyLoaded;
    /**
     * When true, the next visible hint calls lazyLoad() directly, skipping every check and leaving
     * lazyLoaded unset, then clears itself.
     */
    protected boolean lazyLoadPending = false;

    @Nullable
    @Bind(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    protected View rootView;

    private List<Disposable> subscriptions = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back instead of using the parameter; a false hint also calls
        // onInvisible().
        if (getUserVisibleHint()) {
            userVisible = true;
            dispatchVisibility();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    protected void dispatchVisibility() {
        if (lazyLoadPending) {
            lazyLoadPending = false;
            lazyLoad();
        } else {
            tryLazyLoad();
        }
    }

    // 懒加载, 由子类实现
    protected void lazyLoad() {
    }

    protected void tryLazyLoad() {
        // The parent, if any, is cast to BaseFragment, so nesting under another fragment type
        // throws ClassCastException.
        BaseFragment baseFragment = (BaseFragment) getParentFragment();
        // Example: a true hint arrives first while there is no view, so nothing loads;
        // onActivityCreated then sets viewCreated, and its call loads.
        if ((baseFragment == null || baseFragment.userVisible) && viewCreated && userVisible && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    // Fragment 不可见时回调
    protected void onInvisible() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLazyLoad();

        // Finishes the host activity when login is required and no user exists; the lazy load
        // above has already had its chance to run.
        if (requiresLogin() && User.getCurrentUser() == null) {
            LogUtils.e("user is not login");
            getActivity().finish();
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposeSubscriptions();
    }

    protected void disposeSubscriptions() {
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

    protected void addSubscription(Disposable subscription) {
        this.subscriptions.add(subscription);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Looks up inside rootView, and returns null until rootView is assigned.
     */
    public View findViewById(int id) {
        if (null != rootView) {
            return rootView.findViewById(id);
        }
        return null;
    }

    protected boolean requiresLogin() {
        return false;
    }

    /**
     * Page name for analytics; returning null skips reporting in onResume and onPause.
     */
    public abstract String getStatisticsName();

    protected void showError(Throwable e) {
        String message = HttpError.getErrorMessage(e);
        if (message != null) {
            // Uses the application instance, so showing a toast does not depend on the fragment
            // being attached.
            Toast.makeText(TelvaVexApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showToast(String text) {
        Toast.makeText(TelvaVexApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getStatisticsName() != null) {
            MobclickAgent.onPageStart(getStatisticsName());
            AVAnalytics.onFragmentStart(getStatisticsName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getStatisticsName() != null) {
            MobclickAgent.onPageEnd(getStatisticsName());
            AVAnalytics.onFragmentEnd(getStatisticsName());
        }
    }

    @Subscribe
    public void onEvent(UpdateEvent event) {
    }

    protected void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> {
                // Checked again inside the post, because unbinding may null the field before the
                // runnable runs.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }

    public View getRoot() {
        return rootView;
    }
}
