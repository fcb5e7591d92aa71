/*
 * Shows the order confirmation screen for a bet selection and lets the user submit it. The
 * selections, combination and multiple come from a sticky OrderDetailEvent, which must be in place
 * before setupViews fills the price, bonus and bet summary. initData builds an OrderInfo and asks
 * the presenter for the pre-order. Its reply fills the list and enables the confirm button.
 * Confirm submits the same OrderInfo, and the result screen opens only after both the server reply
 * and a 2-second minimum wait have arrived, whichever comes last.
 */
package com.example.buyinglottery.old.order;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvato.telvavex.framework.MultiTypeItem;
import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.ui.list.LinearLayoutDivider;
import com.renvato.telvavex.utils.ScreenUtils;
import com.example.buyinglottery.BaseActivity;
import com.example.buyinglottery.R;
import com.renvato.telvavex.ui.BaseHeaderBinder;
import com.example.buyinglottery.lottery.data.LotteryCombination;
import com.example.buyinglottery.lottery.data.entity.OrderDetailEvent;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;
import com.example.buyinglottery.old.TipsActivity;
import com.example.buyinglottery.old.order.data.OrderInfo;
import com.example.buyinglottery.old.order.data.PreOrder;
import com.example.buyinglottery.old.order.item.PreOrderBasketballItemViewBinder;
import com.example.buyinglottery.old.order.item.PreOrderItemViewBinder;
import com.telvavex.telvavex_android_framework.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreOrderActivity extends BaseActivity<BasePresenter> implements PreOrderContract.View {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MultiTypeAdapter mAdapter;

    /**
     * Raw list holding one header item followed by the SelectDataBean selections; the adapter
     * picks a binder per item class as registered in setupList.
     */
    private List mList = new ArrayList();

    // data
    private OrderInfo mOrderInfo;
    // 当前彩种类型
    private int dataType;
    // 订单下注信息
    private TextView mTvOrderPrice;
    private TextView mTvBonus;
    private TextView mTvBetInfo;
    private RelativeLayout mLlPayInfo;

    private RecyclerView mRecyclerView;
    private Button btnConfirm;
    // 加载结果
    private boolean loadingFinish = false;
    /**
     * -1000 means no submit result has arrived yet; confirm resets it, and the timer in
     * loadSelfDismiss navigates only once it has changed.
     */
    private int code = -1000;
    private String message = "您的余额不足";
    /**
     * Blocks repeated submits: confirm clears it, and a result or failure sets it again.
     */
    private boolean canClick = true;
    private TextView tvSubTitle;
    private TextView tvSubBasketTitle;

    /**
     * dataType 0 selects the default row binder and sport code "fb", and any other value selects
     * the basketball binder and "bk". A sticky OrderDetailEvent must already be posted, because
     * setupViews reads combination at once.
     */
    public static void start(Context context, int dataType) {
        Intent starter = new Intent(context, PreOrderActivity.class);
        starter.putExtra("dataType", dataType);
        context.startActivity(starter);
    }

    /**
     * Sticky delivery on the main thread lets an event posted before this screen opened arrive
     * during registerEventBus; a null event leaves the fields unset.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFootballEvent(OrderDetailEvent event) {
        if (event != null) {
            selectDataList = event.getSelectDataList();
            combination = event.getCombination();
            multiple = event.getMultiple();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return getOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lottery_activity_pre_order;
    }


    @Override
    protected void setupViews() {
        // The sticky OrderDetailEvent arrives on registering, before the views below read it.
        registerEventBus();
        // 设置标题
        setTitle("订单详情");
        initToolbar();

        // Falls back to 0 when the extra is missing.
        dataType = getIntent().getIntExtra("dataType", 0);
        mSwipeRefreshLayout = getView(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh is off; the spinner only serves as the loading indicator turned on
        // below.
        mSwipeRefreshLayout.setEnabled(false);

        mTvOrderPrice = getView(R.id.tv_order_price);
        mTvBonus = getView(R.id.tv_bonus);
        mLlPayInfo = getView(R.id.ll_pay_info);

        mRecyclerView = getView(R.id.recyclerView);
        mTvBetInfo = getView(R.id.tv_bet_info);

        tvSubTitle = getView(R.id.tv_sub_title);
        tvSubBasketTitle = getView(R.id.tv_sub_basket_title);

        btnConfirm = getView(R.id.btn_confirm);
        // Stays disabled until showPreOrder has received the pre-order.
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(view -> confirm());
        getView(R.id.tv_how_calculate).setOnClickListener(view -> onTipsClick());
        if (dataType == 0) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubBasketTitle.setVisibility(View.GONE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
            tvSubBasketTitle.setVisibility(View.VISIBLE);
        }
        // The price is bet count × multiple × 2; for example, 3 bets at multiple 5 gives "30购彩币
        // 购买".
        btnConfirm.setText(combination.getBetCount() * multiple * 2 + "购彩币 购买");

        showOrderInfo();

        setupList();
        // 开启进度条
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 主动在一段时间后结束刷新
     */
    private void loadSelfDismiss(int time) {
        // The sleep runs on a separate thread so the UI thread is not blocked, and the flag is set
        // back on the UI thread. If submitSuccess has already stored a code, the screen navigates
        // here; otherwise submitSuccess navigates when the reply comes.
        mSwipeRefreshLayout.post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            new Thread(() -> {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    loadingFinish = true;
                    if (code != -1000) {
                        canClick = true;
                        mSwipeRefreshLayout.setRefreshing(false);
                        OrderResultActivity.goStart(PreOrderActivity.this, code, message);
                    }
                });
            }).start();
        });

    }

    /**
     * 显示部分订单信息
     */
    private void showOrderInfo() {
        mTvOrderPrice.setText(combination.getBetCount() * multiple * 2 + "元");
        // Equal min and max show one amount, otherwise a range; for example, min 1.5, max 3.0 and
        // multiple 2 give "6.00～12.00元".
        if (combination.getMax() == combination.getMin()) {
            mTvBonus.setText(String.format("%.2f元", combination.getMax() * 2.0f * multiple));
        } else {
            mTvBonus.setText(String.format("%.2f～%.2f元", combination.getMin() * 2.0f * multiple, combination.getMax() * 2.0f * multiple));
        }
        // For example, pass method "2串1,3串1" with multiple 2 and 4 bets gives "2串1|3串1，2倍，4注".
        String betInfo = combination.getPassMethod().replace(",", "|") + "，" + multiple + "倍，" + combination.getBetCount() + "注";
        mTvBetInfo.setText(betInfo);
    }

    /**
     * 初始化选号列表
     */
    private void setupList() {
        mAdapter = new MultiTypeAdapter();
        // The header item added first in showPreOrder is drawn with this layout.
        mAdapter.register(MultiTypeItem.Header.class, new BaseHeaderBinder(R.layout.lottery_item_pre_order_header));
        if (dataType == 0) {
            mAdapter.register(SelectDataBean.class, new PreOrderItemViewBinder());
        } else {
            mAdapter.register(SelectDataBean.class, new PreOrderBasketballItemViewBinder());
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new LinearLayoutDivider.Builder(this)
                .setResId(R.drawable.lottery_divider_dcdcdc_05)
                .setBottom(ScreenUtils.dpToPxInt(this, 0.5f))
                .build());

    }

    protected PreOrderContract.Presenter getOrderPresenter() {
        // Created lazily, so getPresenter and initData share one PreOrderPresenter instance.
        if (presenter == null) {
            presenter = new PreOrderPresenter(this);
        }

        return ((PreOrderContract.Presenter) presenter);
    }

    @Override
    protected void initData() {
        // Must run before the request, since it builds mOrderInfo from the event's data.
        initHttpData();
        getOrderPresenter().getProOrder(this, mOrderInfo);
    }

    @Override
    public void showPreOrder(PreOrder preOrder) {
        mList.add(new MultiTypeItem.Header());
        mList.addAll(selectDataList);

        mAdapter.setItems(mList);

        mAdapter.notifyDataSetChanged();

        btnConfirm.setEnabled(true);

        // Stops the spinner started at the end of setupViews.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void submitSuccess(int code, String message) {
        LogUtil.error(className, "submitSuccess-->message:" + message);
        // Stored so the timer in loadSelfDismiss can navigate if it finishes after this reply.
        this.code = code;
        this.message = message;
        // 判断最短加载时间是否已过
        if (loadingFinish) {
            canClick = true;
            mSwipeRefreshLayout.setRefreshing(false);
            OrderResultActivity.goStart(this, code, message);
        }
    }

    @Override
    public void submitFailed(String err) {
        LogUtil.error(className, "submitFailed -- > message:" + err);
        // Re-enables confirm; code stays -1000, so the pending timer ends without opening the
        // result screen.
        canClick = true;
        showToast(err);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the sticky event keeps a later opening of this screen from receiving this
        // order's selection.
        clearStickyEvent(OrderDetailEvent.class);
        super.onDestroy();
    }

    private void confirm() {
        if (canClick) {
            canClick = false;
            // Reset so that the previous submit's result cannot trigger navigation for this one.
            code = -1000;
            loadingFinish = false;
            // Rebuilds OrderInfo from the current fields before each submit.
            initHttpData();
            getOrderPresenter().submit(this, mOrderInfo);
            loadSelfDismiss(2000);
        }
    }

    private void initHttpData() {
        String sport;
        if (dataType == 0) {
            sport = "fb";
        } else {
            sport = "bk";
        }
        // For example, "单关,2串1" becomes "单关,2x1", then "单关|2x1", then "1x1|2x1".
        String combi = combination.getPassMethod().replace("串", "x").replace(",", "|").replace("单关", "1x1");
        // The money argument uses the same bet count × multiple × 2 as the price shown on screen.
        mOrderInfo = new OrderInfo(sport, combi, multiple, combination.getBetCount() * multiple * 2, combination.getBetCount(), selectDataList);
    }

    private void onTipsClick() {
        TipsActivity.star(this, dataType, 1);
    }

    /**
     * Set only by onFootballEvent; setupViews, showOrderInfo and initHttpData dereference these
     * fields, so the event must arrive first.
     */
    private LotteryCombination combination;
    private List<SelectDataBean> selectDataList;
    private int multiple;
}
