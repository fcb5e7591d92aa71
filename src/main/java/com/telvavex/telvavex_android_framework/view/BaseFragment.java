/*
 * Base fragment that inflates the subclass layout given by getLayoutId, binds it with ButterKnife,
 * and forwards each lifecycle callback to an optional injected map of FragmentDelegate objects.
 * Each callback calls super first and then every delegate in the map's iteration order. Delegates
 * may return views from onCreateView; these are layered above the fragment's own layout inside a
 * full-size FrameLayout. In onViewCreated, subclass setup runs as initView2, then initData, and
 * only then the delegates. On detach the delegate map is emptied and dropped. BaseView messages
 * become long toasts, and EventBus registration helpers are included.
 */
package com.telvavex.telvavex_android_framework.view;

import com.renvato.telvavex.framework.mvp.view.BaseView;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.telvavex.telvavex_android_framework.view.ViewDelegate.FragmentDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/*
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set by the member injector and may be null, so every forwarding loop checks for null first;
     * the order delegates are called in is the map's own iteration order.
     */
    @Nullable
    @Inject
    protected Map<String, FragmentDelegate> delegates;

    /**
     * The inflated subclass layout, not the FrameLayout wrapper; findView searches only this view
     * and it is null until onCreateView runs.
     */
    private View fragmentView;


    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Delegates are told after super.onAttach, so the fragment is already attached when they
        // run.
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onAttach(context);
            }
        }
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout parameters.
        fragmentView = inflater.inflate(getLayoutId(), container, false);
        // Binding covers only the subclass layout, so views returned by delegates are never bound
        // here.
        ButterKnife.bind(this, fragmentView);

        if (delegates != null) {
            // A delegate that returns null adds no view and is left out of the stack.
            List<View> children = new ArrayList<>();

            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                View delegateView = entry.getValue().onCreateView(inflater, savedInstanceState);
                if (delegateView != null) {
                    children.add(delegateView);
                }
            }

            // Stack the delegates' views on top of the fragment's own layout
            if (children.size() > 0) {
                // With two delegates returning views, this wrapper ends up with three children:
                // fragmentView at index 0, drawn at the bottom, then both delegate views above it
                // in iteration order.
                FrameLayout base = new FrameLayout(inflater.getContext());
                base.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                base.addView(fragmentView);

                for (int i = 0; i < children.size(); i++) {
                    base.addView(children.get(i));
                }

                return base;
            }
        }

        // Reached when there are no delegates or none returned a view, so the subclass layout is
        // returned without a wrapper.
        return fragmentView;
    }

    /**
     * The caller's target type picks T; the lookup covers only the subclass layout and needs
     * onCreateView to have run.
     */
    protected <T extends View> T findView(int id) {
        return (T) fragmentView.findViewById(id);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass setup runs before any delegate's onViewCreated, so delegates see views that are
        // already initialised.
        initView2();
        initData();

        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onViewCreated(view, savedInstanceState);
            }
        }
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onActivityCreated(savedInstanceState);
            }
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onStart();
            }
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onResume();
            }
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onPause();
            }
        }
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onStop();
            }
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released before the delegates' onDestroyView.
        ButterKnife.unbind(this);

        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onDestroyView();
            }
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onDestroy();
            }
        }
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();

        if (delegates != null) {
            for (Map.Entry<String, FragmentDelegate> entry : delegates.entrySet()) {
                entry.getValue().onDetach();
            }
            // After the last delegate callback the map is emptied and the field set to null, so
            // any later callback skips delegates.
            delegates.clear();
            delegates = null;
        }
    }

    protected void showToast(String text){
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Layout resource inflated in onCreateView.
     */
    protected abstract int getLayoutId();

    protected abstract void initView2();

    protected abstract void initData();


    /**
     * Left empty, so loading requests do nothing.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // Messages appear as long toasts using the fragment's current context.
        showToast(message);
    }

    @Override
    public Application application() {
        // Uses the host activity, so the fragment has to be attached.
        return getActivity().getApplication();
    }


    /**
     * EventBus部分
     */
    protected void registerEventBus() {
        // EventBus raises an error if the same subscriber registers twice, so the check makes
        // repeat calls do nothing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void unregisterEventBus() {
        // Unregistering only when registered means a call with no prior registration has no
        // effect.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
