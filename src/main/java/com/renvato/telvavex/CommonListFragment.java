/*
 * Serves as the base for pull-to-refresh list screens. It binds a RecyclerView and a
 * SwipeRefreshLayout, hands both to a PageManager whose load callback calls the subclass's
 * loadData, and installs the subclass's adapter with a linear layout. The first refresh starts
 * from lazyLoad, and the ButterKnife bindings are released when the view is destroyed.
 */
package com.renvato.telvavex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvato.telvavex.framework.BaseLoadingFragment;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.manger.QuickReturnTopManager;

/**
 * 特定样式列表fragment
 */
public abstract class CommonListFragment extends BaseLoadingFragment {

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // pageManager is built here, before super.onActivityCreated, and stays null until then;
        // lazyLoad dereferences it, so lazyLoad must not run any earlier.
        pageManager = new PageManager(swipeRefreshLayout,recyclerView);
        pageManager.setOnLoad(new PageManager.OnLoad() {
            @Override
            public void load() {
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(createAdapter());
        new QuickReturnTopManager(recyclerView);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Subclasses fetch data here; the method is reached through the PageManager's OnLoad callback,
     * including the refresh that lazyLoad starts.
     */
    protected abstract void loadData();
    protected abstract RecyclerView.Adapter createAdapter();
    protected PageManager pageManager;

    @Override
    protected void lazyLoad() {
        pageManager.onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_common_list;
    }

}
