/*
 * Shows one ticket's details: a header fetched for the ticket's author, a list of game details and
 * a forecast panel, with a filter over that list. The two-argument start decides first whether the
 * screen opens at all, and may route to login, order creation, a toast or a match screen instead.
 * onCreate binds the views, wires the filter dialog and pull-to-refresh, and calls loadData.
 * loadData chains the header request into the detail request and hands the result to display or
 * error on the main thread. display keeps the full list in allDetails, and filterRule rebuilds the
 * shown list from it each time a filter is chosen.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.forecast.ForecastHolder2;
import com.renvato.telvavex.forecast.HeaderHolder;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.entity.result.AlgorithmHeader;
import com.renvato.telvavex.match.entity.result.GameDetail;
import com.renvato.telvavex.match.entity.result.GameDetailResult;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.user.LoginActivity;
import com.renvato.telvavex.utils.MyAnimation;
import com.renvato.telvavex.utils.ScreenUtils;
import com.renvato.telvavex.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseActivity {

    private static final String EXTRA_TICKET = "ticket";
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    GameDetailAdapter gameDetailAdapter;
    TicketInfo ticketInfo;
    /**
     * details is the list handed to the adapter and allDetails the unfiltered list from the last
     * load with data; display clears and refills both together.
     */
    List<GameDetail> details = new ArrayList<>();
    List<GameDetail> allDetails = new ArrayList<>();
    @Bind(R.id.filter_type)
    TextView filterType;
    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.arrow)
    ImageView arrow;
    @Bind(R.id.filter_spinner)
    View filterSpinner;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.forecast)
    View forecastView;

    ForecastHolder2 forecastHolder;

    HeaderHolder headerHolder;

    /**
     * Set inside the request chain before the detail request runs, so display can read it; it
     * stays null until the first header arrives.
     */
    private AlgorithmHeader mAlgorithmHeader;


    public static void start(final Context context, final TicketInfo ticketInfo) {
        // Holds the milliseconds left until the ticket's stop time, or 0 with no ticket. For
        // example, a stop time 60 s ahead gives 60000, which makes nOpen true for an unbought paid
        // ticket, while a stop time already passed makes needPay true instead.
        long seconds = ticketInfo != null ? ticketInfo.stopTime.getTime() - System.currentTimeMillis() : 0;
        final boolean nOpen = ticketInfo != null && ticketInfo.isNeedPay() && !ticketInfo.isBuy() && seconds > 0;
        final boolean needPay = ticketInfo != null ? ticketInfo.isNeedPay() && !ticketInfo.isBuy() && seconds <= 0 ? true : false : false;
        // A user who is not logged in and whose ticket has not ended is asked to log in. The
        // negative button and cancelling behave alike: they open the details anyway and count the
        // skip only when the ticket is neither open for purchase nor past its purchase time.
        if (User.getCurrentUser() == null && ticketInfo != null && !ticketInfo.isEnd()) {
            String negative = nOpen ? "取消" : "暂不注册";
            String msg = nOpen ? "登录后才可以查看付费信息" : "登录后才可以查看预测信息";
            AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("注册/登录", (dialog1, which) -> LoginActivity.start(context)).setNegativeButton(negative, (dialog12, which) -> {
                if (!nOpen && !needPay) {
                    starter(context, ticketInfo);
                    SettingPreferences.increaseIgnoreNum();
                } else {
                    dialog12.dismiss();
                }
            }).setOnCancelListener(dialog13 -> {
                if (!nOpen && !needPay) {
                    starter(context, ticketInfo);
                    SettingPreferences.increaseIgnoreNum();
                } else {
                    dialog13.dismiss();
                }
            }).create();
            dialog.show();
            // The dialog's buttons exist only after show, so the gray color is applied after the
            // dialog is displayed.
            if (nOpen) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.gray));
            }
        } else if (ticketInfo != null && nOpen) {
            new CreateOrderLoadingDialog(context, ticketInfo).show();
        } else if (needPay) {
            Toast.makeText(context, "该推荐购买时间已结束", Toast.LENGTH_SHORT).show();
        } else if (ticketInfo != null && !ticketInfo.hasForecast() && ticketInfo.isSingleMatch() && ticketInfo.getMatch() != null) {
            MatchDetailActivity.start(context, ticketInfo.getMatch(), ticketInfo);
        } else {
            starter(context, ticketInfo);
        }
    }

    public static void starter(Context context, TicketInfo ticketInfo) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra(EXTRA_TICKET, ticketInfo);
        context.startActivity(intent);
    }

    /**
     * When isBuy is true, the ticket must be non-null, because isBuy is set to 1 on the passed
     * object itself, which changes the caller's TicketInfo too.
     */
    public static void start(Context context, TicketInfo ticketInfo, final boolean isBuy) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        if (isBuy) {
            ticketInfo.isBuy = 1;
        }
        intent.putExtra(EXTRA_TICKET, ticketInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        // Views must be bound before the setup steps below, which all use the bound fields.
        ButterKnife.bind(this);
        ticketInfo = (TicketInfo) getIntent().getSerializableExtra(EXTRA_TICKET);
        // A missing ticket ends the activity at once, since the requests in loadData read its
        // author and id.
        if (ticketInfo == null) {
            LogUtils.e("ticket info is null");
            finish();
            return;
        }
        setHomeUpEnabled(true);
        setTitle("方案详情");
        if (Build.VERSION.SDK_INT >= 21) {
            getSupportActionBar().setElevation(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        setupHeaderView();
        setupRecyclerView();
        loadData();
        // nowSelectIndex is static and is reset here to match the unfiltered list shown after
        // loading; position 0 maps to FilterAll in filter.
        SelectTicketDialog.nowSelectIndex = 0;
        SelectTicketDialog dialog = new SelectTicketDialog(GameDetailActivity.this);
        dialog.setCallback((int position, String content) -> {
            filterType.setText(content);
            filter(position);
        });
        final int dp10 = ScreenUtils.dpToPxInt(this, 10);
        // Enlarges the tap area of the filter control by 10 dp on each side.
        Utils.expandViewTouchDelegate(filterSpinner, dp10, dp10, dp10, dp10);
        filterSpinner.setOnClickListener(v -> {
            MyAnimation.rotation(arrow, 180);
            dialog.setPosition(filterType).show();
        });
        dialog.setOnDismissListener(dialog1 -> MyAnimation.rotation(arrow, 0));
        appbar.addOnOffsetChangedListener((AppBarLayout appBarLayout, int i) -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(i == 0); // 只有AppBarLayout完全展开时才允许下拉刷新
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Posted so the view's height is known after layout. The panel is moved down by its own
        // height and made transparent until display calls MyAnimation.showFromBottom on it.
        forecastView.post(() -> {
            forecastView.setTranslationY(forecastView.getHeight());
            forecastView.setAlpha(0.0f);
        });
    }

    private void setupHeaderView() {
        View view = findViewById(R.id.header);
        headerHolder = new HeaderHolder(view);
    }

    private void setupRecyclerView() {
        View view = findViewById(R.id.ticket_forecast);
        forecastHolder = new ForecastHolder2(view);
        gameDetailAdapter = new GameDetailAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(gameDetailAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    final void loadData() {
        // This is posted and runs later than the call, so it checks the field for null before use;
        // loadData is also the refresh listener, where the spinner is already showing.
        swipeRefreshLayout.post(() -> {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // The detail request starts only after the header arrives, and a failure in either request
        // skips display and goes to error. The work runs on an IO thread and results arrive on the
        // main thread.
        addSubscription(
                Network.getTelvaVexApi().getAlgorithmHeader(ticketInfo.author)
                        .flatMap(algorithmHeader -> {
                            mAlgorithmHeader = algorithmHeader;
                            return Network.getTelvaVexApi().getGameDetail(ticketInfo.id);
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::display, this::error)
        );
    }

    final void error(Throwable throwable) {
        showErrorToast(throwable);
        dismissSwipeRefreshLayout();
    }

    /**
     * Relies on mAlgorithmHeader being set earlier in the same chain. When the result has no list,
     * both lists stay empty and the adapter keeps whatever it showed before.
     */
    final void display(GameDetailResult result) {
        headerHolder.setData(mAlgorithmHeader.header);
        dismissSwipeRefreshLayout();
        MyAnimation.showFromBottom(forecastView);
        allDetails.clear();
        details.clear();
        if (result.data.gameDetailList != null) {
            details.addAll(result.data.gameDetailList);
            // initId runs on details before the copy, so allDetails holds the same element objects
            // with their ids already set.
            GameDetail.initId(details);
            allDetails.addAll(details);
            // The adapter gets the full list here, whatever filter was chosen before the refresh.
            gameDetailAdapter.setNewData(details);
        }
        forecastHolder.setData(ticketInfo);
    }

    private void dismissSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
        }
    }

    /**
     * Positions 0 to 3 each pick one rule; any other position leaves the shown list unchanged.
     */
    private void filter(int position) {
        switch (position) {
            case 0:
                filterRule(new FilterAll());
                break;
            case 1:
                filterRule(new FilterNoOpen());
                break;
            case 2:
                filterRule(new FilterRight());
                break;
            case 3:
                filterRule(new FilterNotRight());
                break;
        }
    }

    /**
     * Always filters from allDetails, not from the shown list, so switching from one rule to
     * another never narrows an already filtered list, and the original order is kept. For example,
     * isRight values 1, -1, 1 give two items under FilterRight. The list then scrolls back to its
     * first item.
     */
    private void filterRule(FilterRule filterRule) {
        final List<GameDetail> list = new ArrayList<>();
        for (int i = 0; i < allDetails.size(); i++) {
            GameDetail gameDetail = allDetails.get(i);
            if (filterRule.filter(gameDetail)) {
                list.add(gameDetail);
            }
        }
        gameDetailAdapter.animateTo(list);
        recyclerView.scrollToPosition(0);
    }

    /**
     * Returns true for a detail that should stay in the shown list.
     */
    interface FilterRule {
        boolean filter(GameDetail gameDetail);
    }

    class FilterAll implements FilterRule {

        @Override
        public boolean filter(GameDetail gameDetail) {
            return true;
        }
    }

    /**
     * FilterNoOpen, FilterRight and FilterNotRight keep details whose isRight is -1, 1 and 0
     * respectively, so a detail with any other value passes only FilterAll.
     */
    class FilterNoOpen implements FilterRule {

        @Override
        public boolean filter(GameDetail gameDetail) {
            return gameDetail.isRight == -1;
        }
    }

    class FilterRight implements FilterRule {

        @Override
        public boolean filter(GameDetail gameDetail) {
            return gameDetail.isRight == 1;
        }
    }

    class FilterNotRight implements FilterRule {

        @Override
        public boolean filter(GameDetail gameDetail) {
            // Together with the two rules above, this splits the details by isRight; FilterAll at
            // position 0 is the only rule that keeps every item.
            return gameDetail.isRight == 0;
        }
    }
}
