/*
 * Shows the chosen football or basketball matches for bet confirmation and lets the user change
 * odds, pass methods, the multiple and the agreement tick before placing an order. The selection
 * arrives as a sticky EventBus event, which fills selectDataList and dataType while setupUI
 * registers. The presenter supplies pass methods through getSoccerPassMethodList and the bet
 * summary through showSoccerLotteryCombination. Each user change calls the presenter again with
 * the selected pass methods and the match list. Submitting posts a sticky OrderDetailEvent and
 * opens PreOrderActivity.
 */
package com.example.buyinglottery.lottery.detail;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvato.telvavex.ui.RadiusTextView;
import com.telvavex.telvavex_android_framework.utils.ModuleStorage;
import com.example.buyinglottery.BaseActivity;
import com.example.buyinglottery.R;
import com.example.buyinglottery.arena.MoreOddsDialog;
import com.example.buyinglottery.arena.PassMethodDialog;
import com.example.buyinglottery.lottery.data.LotteryCombination;
import com.renvato.telvavex.arena.entity.PassMethod;
import com.example.buyinglottery.lottery.data.entity.OrderDetailEvent;
import com.example.buyinglottery.lottery.data.entity.SelectDataBean;
import com.example.buyinglottery.lottery.data.event.BasketballSelectDataListEvent;
import com.example.buyinglottery.lottery.data.event.FootballSelectDataListEvent;
import com.example.buyinglottery.old.order.PreOrderActivity;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.telvavex.telvavex_android_framework.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已选列表 投注确认
 */

public class LotteryCombinationActivity extends BaseActivity implements LotteryCombinationContract.View {

    /**
     * The bet amount in yuan is betCount * multiple * 2, so the default 10 on a single bet gives
     * 20, exactly the minimum that changeSubmitBtnEnable accepts.
     */
    private int multiple = 10;
    /**
     * Filled by the sticky event handlers and handed to the adapter, so edits made here or in the
     * odds dialog show up in the list and are posted back out in the selection events.
     */
    private List<SelectDataBean> selectDataList;
    // 0 足球, 1 篮球
    private int dataType;
    private TextView mSelectInfo;
    private LinearLayout mBottom;
    private RecyclerView mRecyclerView;
    private View protocolSelectView;
    private TextView mPassMethod;
    private EditText mMultipleEdit;
    private TextView mBetInfo;
    private TextView mExpected;
    private RadiusTextView mSubmit;
    private GuessConfirmAdapter guessConfirmAdapter;
    /**
     * The latest result from showSoccerLotteryCombination; changeSubmitBtnEnable and submitOrder
     * read its bet count.
     */
    private LotteryCombination combination;
    /**
     * Created on first use and then reused, so every repost sends the same event object carrying
     * the current list.
     */
    private FootballSelectDataListEvent footballSelectDataListEvent;
    private BasketballSelectDataListEvent basketballSelectDataListEvent;
    private RelativeLayout mActivityParticipateConfirm;
    /**
     * passMethodList holds every pass method the presenter offers, and selectList holds only those
     * with isSelect set, which is what each combination request is given.
     */
    private List<PassMethod> passMethodList;
    private List<PassMethod> selectList;

    private LotteryCombinationPresenter mPresenter;
    /**
     * Keeps the below-minimum warning to one showing per activity instance, even though the check
     * runs on every recalculation.
     */
    private boolean mMoneyDialogHasShow = false;

    @Override
    protected LotteryCombinationContract.Presenter getPresenter() {
        // Built lazily, so any call to getPresenter, including ones made from listeners, gets the
        // same presenter.
        if (mPresenter == null) {
            mPresenter = new LotteryCombinationPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lottery_activity_guess_confirm;
    }

    @Override
    protected void setupUI() {
        // The sticky selection event arrives on registering, before the views below read it.
        registerEventBus();
        setTitle("投注详情");
        initToolbar();

        mSelectInfo = (TextView) getView(R.id.select_info);
        mRecyclerView = (RecyclerView) getView(R.id.recyclerView);
        mPassMethod = (TextView) getView(R.id.pass_method);
        mMultipleEdit = (EditText) getView(R.id.multiple);
        mBetInfo = (TextView) getView(R.id.bet_info);
        mExpected = (TextView) getView(R.id.expected);
        mSubmit = (RadiusTextView) getView(R.id.btn_submit);
        mBottom = ((LinearLayout) getView(R.id.bottom));
        mActivityParticipateConfirm = (RelativeLayout) getView(R.id.activity_participate_confirm);

        // Enabled here only as a starting state; each combination result passes through
        // changeSubmitBtnEnable and decides the final state.
        mSubmit.setEnabled(true);
        mSubmit.setOnClickListener(v -> submitOrder());

        //已选择 N 场
        setSelectInfo();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        guessConfirmAdapter = new GuessConfirmAdapter(this, selectDataList, dataType);
        mRecyclerView.setAdapter(guessConfirmAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.lottery_divider_dcdcdc_05));
        // Tapping a match opens its odds dialog. A change stores the new option map in that
        // match's holder, refreshes the list, reposts the selection event for the current sport
        // and recalculates the combination. The two branches differ only in which event type they
        // post.
        guessConfirmAdapter.setOnItemClick((data, position) -> {

            SelectDataBean selectDataBean = (SelectDataBean) data;
            LogUtil.error(className, "guessConfirmAdapter.setOnItemClick-->dataType:" + dataType);
            if (dataType == 0) {
                MoreOddsDialog moreOddsDialog = new MoreOddsDialog(LotteryCombinationActivity.this, selectDataBean.getLotteryHolder(), selectDataList.size(), dataType);
                moreOddsDialog.setOnSelectMapChangeListener(map -> {
                    selectDataList.get(position).getLotteryHolder().setMap(map);
                    LogUtil.error(className, "MoreOddsDialog-->selectDataList.size():" + selectDataList.size());

                    guessConfirmAdapter.notifyDataSetChanged();

                    if (footballSelectDataListEvent == null) {
                        footballSelectDataListEvent = new FootballSelectDataListEvent();
                    }
                    footballSelectDataListEvent.setSelectDataList(selectDataList);
                    EventBus.getDefault().post(footballSelectDataListEvent);

                    getPresenter().getSoccerLotteryCombination(selectList, selectDataList);
                    // With one match left, the bet can only be a single, so the screen closes when
                    // isDanguan finds the chosen options not allowed as a single.
                    if (selectDataList.size() == 1 && !isDanguan()) {
                        finish();
                    }
                });
                moreOddsDialog.show();
            } else {
                MoreOddsDialog moreOddsDialog = new MoreOddsDialog(LotteryCombinationActivity.this, selectDataBean.getLotteryHolder(), selectDataList.size(), dataType);
                moreOddsDialog.setOnSelectMapChangeListener(map -> {
                    selectDataList.get(position).getLotteryHolder().setMap(map);
                    LogUtil.error(className, "MoreOddsDialog-->selectDataList.size():" + selectDataList.size());

                    guessConfirmAdapter.notifyDataSetChanged();

                    if (basketballSelectDataListEvent == null) {
                        basketballSelectDataListEvent = new BasketballSelectDataListEvent();
                    }
                    basketballSelectDataListEvent.setSelectDataList(selectDataList);
                    EventBus.getDefault().post(basketballSelectDataListEvent);

                    getPresenter().getSoccerLotteryCombination(selectList, selectDataList);
                    if (selectDataList.size() == 1 && !isDanguan()) {
                        finish();
                    }
                });
                moreOddsDialog.show();
            }
        });
        // The lambda parameter hides the field, so the presenter works on the list the adapter
        // passes in. Pass methods are rebuilt first, because the selected subset and the
        // combination both depend on them.
        guessConfirmAdapter.setOnDeleteListener(selectDataList -> {
            getPresenter().generateSoccerPassMethodList(selectDataList);
            selectList = getSelectList(passMethodList);
            getPresenter().getSoccerLotteryCombination(selectList, selectDataList);
            setSelectInfo();
            guessConfirmAdapter.notifyDataSetChanged();
        });

        // The agreement tick sits in a list footer and starts ticked; each tap flips its state and
        // icon, then reapplies the submit rule.
        View footer = LayoutInflater.from(LotteryCombinationActivity.this).inflate(R.layout.lottery_item_arena_protocol, mRecyclerView, false);
        protocolSelectView = footer.findViewById(R.id.protocol_select);
        protocolSelectView.setSelected(true);
        protocolSelectView.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                ((ImageView) v).setImageResource(R.drawable.lottery_zf_tick_icon);
            } else {
                ((ImageView) v).setImageResource(R.drawable.lottery_zf_no_tick_icon);
            }
            changeSubmitBtnEnable();
        });
        guessConfirmAdapter.addFooterView(footer);

        // Pass methods are rebuilt from the current matches before the dialog opens, so its
        // choices follow deletions and odds changes.
        mPassMethod.setOnClickListener(v -> {
            getPresenter().generateSoccerPassMethodList(selectDataList);
            showPassMethodDialog();
        });

        mMultipleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text, and digits beyond the int range, all give 0, so the
                // amount becomes 0, submit is disabled and the minimum warning may appear.
                try {
                    multiple = Integer.parseInt(mMultipleEdit.getText().toString());
                } catch (NumberFormatException e) {
                    multiple = 0;
                }
                changeSubmitBtnEnable();
                getPresenter().getSoccerLotteryCombination(selectList, selectDataList);
            }
        });

        // Initial calculation: passMethodList is read right after the generate call, so this
        // relies on the presenter having delivered it through getSoccerPassMethodList by then.
        getPresenter().generateSoccerPassMethodList(selectDataList);
        selectList = getSelectList(passMethodList);
        getPresenter().getSoccerLotteryCombination(selectList, selectDataList);
    }

    /**
     * True only when at least one chosen option allows a single bet and none forbids it; an empty
     * list or maps holding only key -1 give false. Example: a football key 1 on a match with
     * isDanguan and isDanguan_had sets b1 alone, so true. Adding key 4 on a match without
     * isDanguan_hhad sets b2, so false.
     */
    private boolean isDanguan() {
        boolean b1 = false;//是否包含可单关的选项
        boolean b2 = false;//是否包含不可单关的选项

        for (int i = 0; i < selectDataList.size(); i++) {

            if (selectDataList.get(i).getLotteryHolder().getMap().isEmpty()) {
                continue;
            }
            // Football keys 0–2 are checked against isDanguan_had and 3–5 against isDanguan_hhad.
            // Basketball keys 0–1 use isDanguan_mnl, 2–3 use isDanguan_hdc, and 4–5 always forbid.
            // Other keys can only set b1, through isDanguan.
            for (int j : selectDataList.get(i).getLotteryHolder().getMap().keySet()) {

                if (j == -1) {
                    continue;
                }
                if (dataType == 0) {
                    if (j >= 0 && j <= 2) {
//                            danguan_had
                        if (selectDataList.get(i).getLotteryHolder().getMatch().isDanguan()
                                && selectDataList.get(i).getLotteryHolder().getMatch().isDanguan_had()) {
                            b1 = true;
                        } else {
                            b2 = true;
                        }
                    } else if (j > 2 && j <= 5) {
//                            danguan_hhad
                        if (selectDataList.get(i).getLotteryHolder().getMatch().isDanguan()
                                && selectDataList.get(i).getLotteryHolder().getMatch().isDanguan_hhad()) {
                            b1 = true;
                        } else {
                            b2 = true;
                        }
                    } else {
                        if (selectDataList.get(i).getLotteryHolder().getMatch().isDanguan())
                            b1 = true;
                    }
                }
                if (dataType == 1) {
                    if (j >= 0 && j <= 1) {
//                            danguan_mnl
                        if (selectDataList.get(i).getLotteryHolder().getMatch().isDanguan()
                                && selectDataList.get(i).getLotteryHolder().getMatch().isDanguan_mnl()) {
                            b1 = true;
                        } else {
                            b2 = true;
                        }
                    } else if (j >= 2 && j <= 3) {
//                            danguan_hdc
                        if (selectDataList.get(i).getLotteryHolder().getMatch().isDanguan()
                                && selectDataList.get(i).getLotteryHolder().getMatch().isDanguan_hdc()) {
                            b1 = true;
                        } else {
                            b2 = true;
                        }
                    } else if (j >= 4 && j <= 5) {
                        b2 = true;
                    } else {
                        if (selectDataList.get(i).getLotteryHolder().getMatch().isDanguan())
                            b1 = true;
                    }
                }
            } //循环map
        }

        boolean zPositiveButton = b1 && !b2;

        return zPositiveButton;
    }

    //已选择 N 场
    private void setSelectInfo() {
        // Called at setup and after each deletion so the count follows the list size.
        LogUtil.error(className, "已选择selectDataList.size():" + selectDataList.size());
        mSelectInfo.setText("已选择" + selectDataList.size() + "场");
    }

    /**
     * Submit needs at least 20 yuan and a ticked agreement. Example: 3 bets at multiple 3 give 18,
     * which disables submit and triggers the one-time warning; 2 bets at multiple 5 give 20, which
     * passes.
     */
    private void changeSubmitBtnEnable() {
        mSubmit.setEnabled(combination.getBetCount() * multiple * 2 >= 20 && protocolSelectView.isSelected());
        if (combination.getBetCount() * multiple * 2 < 20)
            showDialogInLimit();
    }

    /**
     * The click guard repeats the enabled check. An empty cookie store counts as logged out. The
     * order event is posted sticky before PreOrderActivity starts, so that screen can pick it up
     * when it registers.
     */
    private void submitOrder() {
        if (!mSubmit.isEnabled()) {
            return;
        }
        if (ModuleStorage.getCookies(this).isEmpty()) {
            showToast("请先登录");
            return;
        }
        EventBus.getDefault().postSticky(new OrderDetailEvent(selectDataList, combination, multiple));
        PreOrderActivity.start(LotteryCombinationActivity.this, dataType);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {

        // Clears only the sticky event type this screen consumed, so later subscribers stop
        // receiving this selection.
        if (dataType == 0)
            clearStickyEvent(FootballSelectDataListEvent.class);
        else
            clearStickyEvent(BasketballSelectDataListEvent.class);

        super.onDestroy();
    }

    /**
     * The dialog works on passMethodList itself, and each change re-filters the selected entries
     * and recalculates.
     */
    private void showPassMethodDialog() {
        PassMethodDialog passMethodDialog = new PassMethodDialog(LotteryCombinationActivity.this, passMethodList);
        passMethodDialog.setOnSelectItemChangeListener(passMethodData -> {
            selectList = getSelectList(passMethodData);

            getPresenter().getSoccerLotteryCombination(selectList, selectDataList);
        });
        passMethodDialog.show();
    }

    /**
     * Keeps the order of the input, and returns an empty list when nothing is selected.
     */
    private List<PassMethod> getSelectList(List<PassMethod> passMethodList) {
        List<PassMethod> selectList = new ArrayList<>();
        for (int i = 0; i < passMethodList.size(); i++) {
            if (passMethodList.get(i).isSelect) {
                selectList.add(passMethodList.get(i));
            }
        }

        return selectList;
    }

    /**
     * Presenter callback; it only stores the list, and callers then derive selectList from it.
     */
    @Override
    public void getSoccerPassMethodList(List<PassMethod> passMethodList) {
        this.passMethodList = passMethodList;
    }

    private void showDialogInLimit() {
        if (!mMoneyDialogHasShow) {
            showDialog();
            mMoneyDialogHasShow = true;
        }
    }

    /**
     * Dialog buttons can be fetched only once the dialog is shown, so the colour is applied in the
     * show listener.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("投注金额不能低于20元")
                .setPositiveButton("我知道了", null)
                .create();
        dialog.setOnShowListener(dialog1 -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(LotteryCombinationActivity.this, R.color.tips_dialog_button_color));
        });
        dialog.show();
    }

    /**
     * Prize figures are min and max times 2 times multiple; with max 3.5 and multiple 10 the text
     * reads 70.00元, and a range is shown only when min and max differ. Example bet text: 4 bets at
     * multiple 10 give "4注 10倍 80元".
     */
    @Override
    public void showSoccerLotteryCombination(LotteryCombination lotteryCombination) {
        this.combination = lotteryCombination;
        if (lotteryCombination.getMax() == lotteryCombination.getMin()) {
            mExpected.setText(Html.fromHtml(String.format("预计奖金：<font color='#DE553E'>%.2f元</font>", lotteryCombination.getMax() * 2f * multiple)));
        } else {
            mExpected.setText(Html.fromHtml(String.format("预计奖金：<font color='#DE553E'>%.2f～%.2f元</font>", lotteryCombination.getMin() * 2f * multiple, lotteryCombination.getMax() * 2f * multiple)));
        }
        mBetInfo.setText(String.format("%d注 %d倍 %d元", lotteryCombination.getBetCount(), multiple, lotteryCombination.getBetCount() * multiple * 2));
        mPassMethod.setText(lotteryCombination.getPassMethod());
        changeSubmitBtnEnable();

        // Runs after changeSubmitBtnEnable so that having no pass method selected overrides its
        // result.
        if (selectList.isEmpty()) {
            mSubmit.setEnabled(false);
        }
    }

    /**
     * A sticky subscriber, so the last posted football selection is delivered as soon as the
     * activity registers. It shares the list object instead of copying it, and it marks the screen
     * as football.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFootballEvent(FootballSelectDataListEvent selectDataListEvent) {
        if (selectDataListEvent != null) {
            selectDataList = selectDataListEvent.getSelectDataList();
            LogUtil.error(className, "onFootballEvent:" + "selectDataList.size-->:"+selectDataListEvent.getSelectDataList().size()
                    +"   this:selectDataList.size-->:"+selectDataList.size());
            dataType = 0;
        }
    }

    /**
     * Basketball counterpart of onFootballEvent; it sets dataType 1, which switches the odds
     * dialog, the isDanguan rules and the event cleared in onDestroy.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBasketballEvent(BasketballSelectDataListEvent selectDataListEvent) {
        if (selectDataListEvent != null) {
            selectDataList = selectDataListEvent.getSelectDataList();
            LogUtil.error(className, "onBasketballEvent:" + "selectDataList.size-->:"+selectDataListEvent.getSelectDataList().size()
                    +"   this:selectDataList.size-->:"+selectDataList.size());
            dataType = 1;
        }
    }
}
