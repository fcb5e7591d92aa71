/*
 * Fragment that lists quick orders. onCreate builds the Dagger component, which injects the
 * presenter and the delegate map. onCreateView takes the base class's view and finds the
 * RecyclerView in it. initView2 builds the adapter with a header and seven empty orders, and
 * initData asks the presenter for expert games. Because initView2 needs the RecyclerView and
 * initData needs the presenter, each must run after onCreateView and onCreate respectively.
 */
package com.example.buyinglottery.QuickOrder.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.utils.ScreenUtils;
import com.telvavex.telvavex_android_framework.view.ViewDelegate.BaseViewShowDelegate;
import com.example.buyinglottery.BaseFragment;
import com.example.buyinglottery.GlobalConfiguration;
import com.example.buyinglottery.QuickOrder.data.QuickOrder;
import com.example.buyinglottery.QuickOrder.list.di.DaggerQuickOrderListComponent;
import com.example.buyinglottery.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class QuickOrderListFragment
        extends BaseFragment<QuickOrderListContract.Presenter>
        implements QuickOrderListContract.View {

    /**
     * Set in initView; stays null until onCreateView has run.
     */
    private RecyclerView mRecyclerView;
    /**
     * A new adapter is created and attached on each setupListView call.
     */
    private MultiTypeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.lottery_fragment_quick_order_list;
    }

    /**
     * 通过 Dagger 注入 Presenter
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and delegates stay unset until this inject call returns, so code run
        // inside super.onCreate cannot use them.
        DaggerQuickOrderListComponent
                .builder()
                .appComponent(GlobalConfiguration.getAppComponent())
                .view(this)
                .build()
                .inject(this);

    }

    /**
     * MvpFragment 中的完成view的初始化
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view must contain R.id.recyclerView, or setupListView later fails with a
        // NullPointerException.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        return view;
    }

    public void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    }

    @Override
    protected void initView2() {
        // Relies on mRecyclerView already being set by onCreateView.
        setupListView();
    }

    private void setupListView() {
        mAdapter = new MultiTypeAdapter();

        // Only these two classes have binders, so setItems may pass only Header and QuickOrder
        // objects; any other type has no binder in the adapter.
        mAdapter.register(MultiTypeItem.Header.class, new QuickOrderListHeaderBinder());
        mAdapter.register(QuickOrder.class, new QuickOrderListBinder());

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 0.5 dp divider drawn with the given drawable and converted to pixels for the
        // screen density, e.g. 1 px at density 2.
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(getContext())
                .setResId(R.drawable.lottery_divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(getContext(), 0.5f))
                .build());

        // One header followed by seven placeholder orders, so the list shows eight rows in that
        // order.
        List<Object> newBuyOrderList = new ArrayList<>();
        newBuyOrderList.add(new MultiTypeItem.Header());
        newBuyOrderList.add(new QuickOrder());
        newBuyOrderList.add(new QuickOrder());
        newBuyOrderList.add(new QuickOrder());
        newBuyOrderList.add(new QuickOrder());
        newBuyOrderList.add(new QuickOrder());
        newBuyOrderList.add(new QuickOrder());
        newBuyOrderList.add(new QuickOrder());
        mAdapter.setItems(newBuyOrderList);

        // The delegates map must hold an entry under this exact key, or toString is called on
        // null.
        LogUtil.error(((BaseViewShowDelegate) delegates.get("BaseViewShowDelegate")).toString());
    }

    /**
     * 在此方法处理业务数据请求逻辑
     */
    @Override
    protected void initData() {

        // presenter is set by the inject call in onCreate, so this must run after onCreate.
        presenter.getExpertGame();
    }

    @Override
    public void showExpertGame() {

    }
}
