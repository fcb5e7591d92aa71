/*
 * Manages three overlay views for a fragment: loading, empty and error. onCreateView() inflates
 * each one from a layout id given to the constructor and stacks them in a full-size FrameLayout.
 * The show methods then pick which single overlay is visible, or hide all three to reveal the
 * content. onCreateView() must have succeeded before any show method is called, because the view
 * fields stay null until then. Every other FragmentDelegate callback is empty.
 */
package com.telvavex.telvavex_android_framework.view.ViewDelegate;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 基础View显示管理类,统一管理View的显示或隐藏
 */

public class BaseViewShowDelegate implements FragmentDelegate {
    private int mLoadingViewId;
    private int mErrorViewId;
    private int mEmptyViewId;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    /**
     * The second argument is the empty view's layout, and the third is the error view's layout.
     */
    public BaseViewShowDelegate(int loadingViewId, int noDataViewId, int errorDataViewId) {
        this.mLoadingViewId = loadingViewId;
        this.mEmptyViewId = noDataViewId;
        this.mErrorViewId = errorDataViewId;
    }

    @Override
    public void onAttach(Context context) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // Inflation errors are swallowed by getView(), so a bad id leaves the matching field null.
        mLoadingView=getView(inflater,mLoadingViewId);
        mEmptyView = getView(inflater,mEmptyViewId);
        mErrorView =getView(inflater,mErrorViewId);
        // If any inflation failed, no container is built and null is returned. The fields that did
        // inflate stay set, but a later show call would still fail on the missing one.
        if (getLoadingView() == null || getEmptyView() == null|| getErrorView()==null) return null;
        FrameLayout containView = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containView.setLayoutParams(layoutParams);
        // Children added later draw on top: the error view covers the empty view, which covers the
        // loading view, whenever more than one is visible.
        containView.addView(getLoadingView());
        containView.addView(getEmptyView());
        containView.addView(getErrorView());
        return containView;
    }
    private View getView(LayoutInflater inflater, int id){
        View view=null;
        try{
            // A null root means the layout's own root layout_ attributes are not applied. The view
            // gets FrameLayout's default parameters when addView() is called.
            view=inflater.inflate(id,null);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }
    /**
     * 请求成功后显示内容
     */
    public void showContentView() {
       // Hides all three overlays. The container itself stays in the hierarchy, so whatever it
       // overlays shows through.
       mEmptyView.setVisibility(View.GONE);
       mLoadingView.setVisibility(View.GONE);
       mErrorView.setVisibility(View.GONE);
    }

    /**
     * 请求成功后显示空数据View
     */
    public void showEmptyView() {
       mEmptyView.setVisibility(View.VISIBLE);
       mLoadingView.setVisibility(View.GONE);
       mErrorView.setVisibility(View.GONE);
    }
    /**
     * 显示等待View
     */
    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
    }
    /**
     * 显示error View
     */
    public void showErrorView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }


    public View getLoadingView() {
        return mLoadingView;
    }
    public View getEmptyView() {
        return mEmptyView;
    }
    public View getErrorView() {
        return mErrorView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onDetach() {

    }
}
