/*
 * Shows the signed-in user's payment and recharge history as a paged list with pinned section
 * headers. start opens the login screen instead when no current user exists. onCreate binds the
 * views and builds the adapter and decorations in setup. It then creates a PageManager over the
 * refresh layout and list, makes loadData its load callback and triggers the first refresh.
 * loadData fetches the page PageManager points at, replaces or appends adapter rows, and reports
 * the page count back, with failures going through error.
 */
package com.renvato.telvavex.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.manger.PageManager;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.data.entity.PayHistory;
import com.renvato.telvavex.pay.result.PayHistoryResult;
import com.renvato.telvavex.ui.PinnedHeaderItemDecoration;
import com.renvato.telvavex.user.LoginActivity;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayHistoryActivity extends BaseActivity {
    /**
     * Goods type whose history rows open an article; bindItem compares goodsInfo.type against it.
     */
    public static final String TYPE_ARTS = "arts";

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.rv_history)
    RecyclerView recyclerView;

    private PayHistoryAdapter adapter;

    /**
     * Assigned in onCreate only after setup, and loadData reads its page and refresh state, so no
     * load may run before that assignment.
     */
    PageManager pageManager;

    /**
     * The history screen opens only when User.getCurrentUser returns a user; otherwise the login
     * screen is started and this activity is not opened.
     */
    public static void start(Context context) {
        User currentUser = User.getCurrentUser();
        if (currentUser == null) {
            LoginActivity.start(context);
        } else {
            context.startActivity(new Intent(context, PayHistoryActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_history);
        ButterKnife.bind(this);
        setTitle("交易记录");
        setHomeUpEnabled(true);
        setup();
        // Needs the views bound by ButterKnife.bind above, so it must stay after bind and setup.
        pageManager = new PageManager(swipeRefreshLayout, recyclerView);
        pageManager.setOnLoad(() -> loadData());
        // Starts the first load only after the load callback above has been set.
        pageManager.onRefresh();
    }

    private void setup() {
        // Starts with null data; rows arrive only through setNewData or addData in loadData.
        adapter = new PayHistoryAdapter(this, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Builder(0) names view type 0 as the pinned header type, matching the header layout
        // registered in the adapter and case 0 in bindItem.
        PinnedHeaderItemDecoration decoration = new PinnedHeaderItemDecoration.Builder(0)
                .setDividerId(R.drawable.divider)
                .enableDivider(true)
                .disableHeaderClick(false)
                .create();
        recyclerView.addItemDecoration(decoration);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh calls loadData directly.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        // Shown by the adapter whenever it holds no rows, for example when the first page comes
        // back empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerView, false));
    }

    /**
     * Shows the spinner and requests the current page on an IO thread. The result is delivered on
     * the main thread, so adapter updates run on the UI thread. The subscription is registered
     * through addSubscription.
     */
    final void loadData() {
        setRefreshing(swipeRefreshLayout, true);
        addSubscription(Network.getTelvaVexApi()
                .getPayHistory(pageManager.getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayHistoryResult>() {
                    @Override
                    public void accept(PayHistoryResult result) throws Exception {
                        setRefreshing(swipeRefreshLayout, false);
                        List<PayHistory> lists = result.historyList;
                        // A refresh replaces all rows, and processing gets null as the rows
                        // already shown. A later page passes the current adapter data to
                        // processing and appends the result.
                        if (pageManager.isRefresh()) {
                            adapter.setNewData(PayHistory.processing(lists, null));
                        } else {
                            adapter.addData(PayHistory.processing(lists, adapter.getData()));
                        }
                        // Runs only after the adapter holds the new rows, handing PageManager the
                        // page count from the response.
                        pageManager.success(result.getNumPages());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        error(throwable);
                    }
                }));
    }

    /**
     * Shared failure path: shows a toast, stops the spinner and passes the error to PageManager.
     */
    final void error(Throwable t) {
        showErrorToast(t);
        setRefreshing(swipeRefreshLayout, false);
        pageManager.error(t);
    }

    /**
     * Registers view type 0 as a section header and type 1 as a payment row.
     * BaseMultiItemQuickAdapter picks each item's layout from the type the PayHistory item
     * reports.
     */
    class PayHistoryAdapter extends BaseMultiItemQuickAdapter<PayHistory, BaseViewHolder> {

        public PayHistoryAdapter(Context context, List<PayHistory> data) {
            super(data);
            addItemType(0, R.layout.view_header_pay_history);
            addItemType(1, R.layout.item_pay_history);
        }

        @Override protected void convert(BaseViewHolder baseViewHolder, PayHistory payHistory) {
            bindItem(baseViewHolder, payHistory);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Marks type 0 headers as full-span for grid layouts; with the LinearLayoutManager set
            // in setup every row already spans the width.
            FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 0);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Does the same for staggered layouts, where the span is applied as each holder
            // attaches.
            FullSpanUtil.onViewAttachedToWindow(holder, this, 0);
        }

        protected void bindItem(BaseViewHolder holder, final PayHistory payHistory) {
            switch (holder.getItemViewType()) {
                case 0:
                    holder.setText(R.id.title, payHistory.pinnedHeaderName);
                    break;
                case 1:
                    // Only arts goods get a click handler opening the article by goodsInfo.id,
                    // plus a visible arrow. Other rows clear the listener and hide the arrow,
                    // because a recycled holder may still carry an earlier row's listener.
                    if (payHistory.goodsInfo.type.equals(TYPE_ARTS)) {
                        holder.itemView.setOnClickListener(view -> {
                            int id = payHistory.goodsInfo.id;
                            ArticleDetailActivity.start(PayHistoryActivity.this, new Article(id));
                        });
                        holder.getView(R.id.img_arrow_right).setVisibility(View.VISIBLE);
                    } else {
                        holder.itemView.setOnClickListener(null);
                        holder.getView(R.id.img_arrow_right).setVisibility(View.INVISIBLE);
                    }
                    holder.setText(R.id.pay_good_name, payHistory.subject);
                    // A negative trend is money spent and reads as a successful payment; zero or
                    // positive reads as a successful top-up.
                    holder.setText(R.id.pay_status, payHistory.trend < 0.0f ? "支付成功" : "充值成功");
                    holder.setText(R.id.pay_date, DateUtils.formatDateString(payHistory.date, "M月dd日"));
                    // trend is divided by 100 and printed signed with no decimals: -1250 gives
                    // -12.5, shown as -13 because Formatter rounds half up; 500 gives +5.
                    holder.setText(R.id.pay_price, "" + String.format("%+.0f", payHistory.trend / 100));
                    // The enabled state marks spends (negative trend) apart from top-ups.
                    holder.getView(R.id.pay_price).setEnabled(payHistory.trend < 0.0f);
                    break;
            }
        }
    }
}
