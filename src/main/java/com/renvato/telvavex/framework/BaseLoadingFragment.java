package com.renvato.telvavex.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/**
 * A BaseFragment that stacks its content over loading, empty and error views and shows one of them
 * at a time: loading until lazyLoad's answer calls showContent, showEmpty or showError.
 */
public abstract class BaseLoadingFragment extends BaseFragment {

    private View contentView;
    private View loadingView;
    private View emptyView;
    private View errorView;

    protected abstract int getContentLayoutId();

    protected int getEmptyLayoutId() {
        return R.layout.view_empty;
    }

    /**
     * The returned view, also rootView, is a FrameLayout holding the four views; the fragment's
     * ButterKnife fields are bound in it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentView = inflater.inflate(getContentLayoutId(), root, false);
        loadingView = inflater.inflate(R.layout.view_loading, root, false);
        emptyView = inflater.inflate(getEmptyLayoutId(), root, false);
        errorView = inflater.inflate(R.layout.view_error, root, false);
        root.addView(contentView);
        root.addView(loadingView);
        root.addView(emptyView);
        root.addView(errorView);
        // A tap on the error view loads again.
        errorView.setOnClickListener(v -> {
            showLoading();
            lazyLoad();
        });
        rootView = root;
        ButterKnife.bind(this, root);
        showLoading();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        contentView = loadingView = emptyView = errorView = null;
        // A view made again starts in the loading state, so it loads again once visible.
        viewCreated = false;
        lazyLoaded = false;
    }

    protected void showLoading() {
        show(loadingView);
    }

    protected void showContent() {
        show(contentView);
    }

    protected void showEmpty() {
        show(emptyView);
    }

    protected void showError() {
        show(errorView);
    }

    /**
     * Does nothing once the view is gone (an answer arriving after onDestroyView).
     */
    private void show(View shown) {
        if (contentView == null) {
            return;
        }
        for (View view : new View[]{contentView, loadingView, emptyView, errorView}) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }
}
