package com.renvato.telvavex.framework.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A Fragmentation fragment whose view is getLayoutId(), with the fragment's ButterKnife fields bound
 * in it.
 */
public abstract class BaseFragmentation extends SupportFragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Hook for subclasses that treat going out of sight in one place (see BaseMvpFragmentation).
     */
    protected void onInvisible() {
    }
}
