/*
 * Builds and fills the home list header. The constructor inflates the header layout, binds its
 * views and wires a banner, a horizontal hot author list, two vertical lists and a notice flipper,
 * and getView hands the unattached header to the caller. setData fills the lists and flipper from
 * a HomeHeader response, while the banner waits until both setData and setLottery have run, in
 * either order. Experts arrive separately and are split into a new-expert list and a top-five list
 * by rank; the selected tag decides which of the two the hot author adapter shows.
 */
package com.renvato.telvavex.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavex.telvavex_android_framework.utils.LogUtil;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.expert.AllExpertActivity;
import com.renvato.telvavex.home.early.EarlyMatchActivity;
import com.renvato.telvavex.home.entity.Expert;
import com.renvato.telvavex.home.entity.HomeHeader;
import com.renvato.telvavex.home.entity.TopNews;
import com.renvato.telvavex.home.samemonth.SameMonthStatisticsActivity;
import com.renvato.telvavex.manger.HorizontalTipsManger;
import com.renvato.telvavex.match.HomeTickerAuthorAdapter;
import com.renvato.telvavex.match.MatchDetailActivity;
import com.renvato.telvavex.match.ScrollMsg;
import com.renvato.telvavex.match.TicketAdapter;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.review.list.TodayReviewDataActivity;
import com.renvato.telvavex.review.statistics.TodayStatisticsActivity;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.ui.BannerView;
import com.renvato.telvavex.ui.EmptyRecyclerView;
import com.renvato.telvavex.ui.list.DividerItemDecoration;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class HomeHeaderViewManger {

    @Bind(R.id.banner)
    BannerView banner;

    @Bind(R.id.rv_home_hot_author)
    RecyclerView rvHomeHotAuthor;
    @Bind(R.id.img_tips_left)
    ImageView imgTipsLeft;
    @Bind(R.id.img_tips_right)
    ImageView imgTipsRight;
    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.rvKeyTicket)
    EmptyRecyclerView rvKeyTicket;
    @Bind(R.id.rvKeyMatch)
    EmptyRecyclerView rvKeyMatch;
    @Bind(R.id.keyTicketTitle)
    RelativeLayout keyTicketTitle;
    @Bind(R.id.keyMatchTitle)
    RelativeLayout keyMatchTitle;
    @Bind(R.id.more)
    View moreView;
    @Bind(R.id.keyTicketDesc)
    ImageView keyTicketDesc;
    @Bind(R.id.keyMatchDesc)
    ImageView keyMatchDesc;
    @Bind(R.id.tv_ticket_empty_text)
    TextView mTvTicketEmptyText;
    @Bind(R.id.tv_key_empty_text)
    TextView mTvKeyEmptyText;
    @Bind(R.id.tv_recommend)
    View mCurrentHotTag;

    /**
     * Context of the parent view, used for dialogs, inflating notices and starting activities; the
     * adapters and layout managers are given Global.getContext() instead.
     */
    Context context;

    @Bind(R.id.ll_homepage_notice)
    LinearLayout llHomepageNotice;
    @Bind(R.id.vf_homepage_notice)
    ViewFlipper mVfHomepageNotice;
    @Bind(R.id.tv_early_match)
    ImageView tvEarlyMatch;


    View headerView;

    /**
     * Banner items from the last setData, shown only while the lottery preference is open.
     */
    private List<TopNews> topNewsHome;

    final HomeTickerAuthorAdapter hotAuthorAdapter;
    final TicketAdapter keyTicketAdapter;
    final TicketAdapter keyMatchAdapter;

    /**
     * The two flags gate showBannerData: setData sets homeBannerFinish once a result arrives, and
     * setLottery sets configFinish. Whichever call comes second shows the banner, and any later
     * call to either method redraws it.
     */
    private boolean homeBannerFinish;
    private boolean configFinish;

    /**
     * expertList holds at most five experts sorted by rank, and newExpertList holds those flagged
     * new. initExpertList rebuilds both, and changList hands one of them to the hot author
     * adapter.
     */
    List<Expert> expertList = new ArrayList<>();
    List<Expert> newExpertList = new ArrayList<>();

    public HomeHeaderViewManger(final Activity activity, ViewGroup parent) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, so the header is not added to parent here; the caller
        // attaches the view returned by getView.
        headerView = inflater.inflate(R.layout.header_home_list, parent, false);
        // Binding must come before every use of the annotated fields below, including in
        // setupBanner.
        ButterKnife.bind(this, headerView);
        setupBanner();

        rvHomeHotAuthor.setLayoutManager(new LinearLayoutManager(Global.getContext(), LinearLayoutManager.HORIZONTAL, false));
        new HorizontalTipsManger(rvHomeHotAuthor, imgTipsLeft, imgTipsRight);
        hotAuthorAdapter = new HomeTickerAuthorAdapter(Global.getContext(), new ArrayList<>());
        rvHomeHotAuthor.setAdapter(hotAuthorAdapter);
        // tv_recommend starts as the selected tag, so the first setData with experts shows
        // newExpertList.
        mCurrentHotTag.setSelected(true);

        keyTicketAdapter = new TicketAdapter(Global.getContext(), null);
        keyTicketAdapter.setAnalyticsEventName("重心方案");
        rvKeyTicket.setLayoutManager(new LinearLayoutManager(Global.getContext(), LinearLayoutManager.VERTICAL, false));
        rvKeyTicket.addItemDecoration(new DividerItemDecoration(rvKeyMatch.getContext(), R.drawable.divider_home_ticket));
        rvKeyTicket.setEmptyView(mTvTicketEmptyText);
        rvKeyTicket.setAdapter(keyTicketAdapter);


        keyMatchAdapter = new TicketAdapter(Global.getContext(), null);
        keyMatchAdapter.setAnalyticsEventName("重心单场");
        rvKeyMatch.setLayoutManager(new LinearLayoutManager(Global.getContext(), LinearLayoutManager.VERTICAL, false));
        rvKeyMatch.addItemDecoration(new DividerItemDecoration(rvKeyMatch.getContext(), R.drawable.divider_home_ticket));
        rvKeyMatch.setEmptyView(mTvKeyEmptyText);
        rvKeyMatch.setAdapter(keyMatchAdapter);

        // activity must be a MainActivity; any other activity makes this click fail with a
        // ClassCastException.
        moreView.setOnClickListener(v -> ((MainActivity)activity).gotoMatchFragment());

        // Both info icons share one listener, and showDescription takes the dialog message from
        // the clicked icon's content description.
        View.OnClickListener listener = this::showDescription;
        keyTicketDesc.setOnClickListener(listener);
        keyMatchDesc.setOnClickListener(listener);

        //早盘入口显示逻辑
        tvEarlyMatch.setVisibility(isEarlyMatchVisible() ? View.VISIBLE : View.GONE);
    }

    final void showDescription(View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(view.getContentDescription())
                .setPositiveButton("我知道了", null).create();
        // The positive button is only reachable once the dialog is shown, so its color is set in
        // the show listener rather than right after create.
        dialog.setOnShowListener(dialog1 -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.tips_dialog_button_color));
        });
        dialog.show();

    }

    public void setLottery(boolean lottery) {
        // Marks configuration as done and shows the banner if setData has already delivered banner
        // items. The open state itself is read from SettingPreferences inside showBannerData.
        this.configFinish = true;
        if (this.configFinish && this.homeBannerFinish){
            showBannerData();
        }
    }

    //判断早盘入口是否显示
    private boolean isEarlyMatchVisible() {
        //设置每天的比赛结束时间
        Calendar cal = Calendar.getInstance();
        // Sets today's date to 20:30:00 in the default time zone, and the entry stays visible up
        // to that moment: at 20:29 it shows, and at 20:31 it is hidden. The check runs only from
        // the constructor, so an already built header keeps its state when the time passes.
        cal.set(Calendar.HOUR_OF_DAY, 20);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 0);
        Date endDate = DateUtils.formatDate(cal.getTime(), "yyyy-MM-dd HH:mm:ss");

        //当前时间
        long startMillis = new Date(System.currentTimeMillis()).getTime();

        //结束时间
        long endMillis = endDate.getTime();

        boolean isShow = startMillis <= endMillis;

        return isShow;
    }

    /**
     * 控制轮循开始与停止
     *
     * @param isFlipping 是否轮循
     */
    public void setVfFlipping(boolean isFlipping) {
        // The flipper field is null after the binder's unbind, in which case the call does
        // nothing.
        if (mVfHomepageNotice == null)
            return;

        if (isFlipping) {
            mVfHomepageNotice.startFlipping();
        } else {
            mVfHomepageNotice.stopFlipping();
        }
    }


    private void setupBanner() {
        banner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });

        banner.getPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }


    @OnClick(R.id.rl_review_data)
    void onReviewDataClick(View view) {
        context.startActivity(new Intent(context, TodayReviewDataActivity.class));
    }

    @OnClick(R.id.rl_statistics)
    void onStatisticsClick(View view) {
        context.startActivity(new Intent(context, TodayStatisticsActivity.class));
    }

    @OnClick(R.id.tv_early_match)
    void onMorningMatchClick(View view) {
        EarlyMatchActivity.start(context);
    }

    @OnClick(R.id.ll_more)
    void onMoreClick(View view) {
        context.startActivity(new Intent(context, AllExpertActivity.class));
    }

    /**
     * The order of steps matters. setData fills the banner, lists and flipper, then initExpertList
     * rebuilds both expert lists, and only then does changList push the list for the currently
     * selected tag to the adapter.
     */
    public void setData(HomeHeader data, List<Expert> expertList) {
        setData(data);
        initExpertList(expertList);

        changList(mCurrentHotTag);
    }

    /**
     * Single local banner entry used when the lottery preference is closed. Its gameId of 0 makes
     * a click open the article given by artId.
     */
    private List<TopNews> customBannerData() {
        List<TopNews> datas = new ArrayList<>();
        TopNews data = new TopNews();
        data.artId = 8869;
        data.title = "你新来的？赶紧看看这！";
        data.gameId = 0;
        data.isNewFlag = 0;
        data.type = "art";
        data.picUrl = "https://cdn.example/uploadimg/20180605160921760.png";

        datas.add(data);

        return datas;
    }

    private void showBannerData() {
        boolean isOpen = SettingPreferences.getLotteryOpen(context);

        if (!isOpen) {
            this.banner.setData(customBannerData());
        } else {
            this.banner.setData(this.topNewsHome);
        }

        // The click listener is set again on each call. An item with a non-zero gameId opens match
        // details built from its matchInfo, any other item opens the article by artId, and a null
        // item is ignored.
        banner.setOnBannerClickListener((group, view, userData, position) -> {

            if (userData != null) {
                if (userData.gameId != 0) {
                    MatchDetailActivity.start(context, Match.transform(userData.matchInfo), null);
                } else {
                    ArticleDetailActivity.start(context, new Article(userData.artId));
                }

            }
        });
    }

    public void setData(HomeHeader data) {
        // A null result leaves every view and the banner flag unchanged.
        if (data.result != null) {
            this.topNewsHome = data.result.topNewsList;
            homeBannerFinish = true;
            if (this.configFinish && this.homeBannerFinish) {
                showBannerData();
            }

            List<TicketInfo> keyTickets = new ArrayList<>();
            // At most one key entry is listed, and only when keyPointGame carries an id; otherwise
            // the adapter gets an empty list.
            if (data.result.keyPointGame.id != null) {
                keyTickets.add(data.result.keyPointGame);
            }

            keyTicketAdapter.setTicketList(keyTickets);
            List<TicketInfo> keyMatch = data.result.keyPointMatchList;
            keyMatchAdapter.setTicketList(keyMatch);
            // The more link appears only when keyPointMatchList has entries.
            moreView.setVisibility(keyMatch.isEmpty() ? View.GONE : View.VISIBLE);

            if (data.result.scrollMsg != null) {
                List<ScrollMsg.GoodsBean> goods = data.result.scrollMsg.getGoods();
                List<String> name_list = data.result.scrollMsg.getName_list();
                // Old notices are removed before the checks below, so a bar hidden or rebuilt from
                // this response never keeps notices from an earlier one.
                mVfHomepageNotice.removeAllViews();

                if (goods == null || name_list == null || goods.size() == 0 || name_list.size() == 0) {
                    llHomepageNotice.setVisibility(View.GONE);
                    return;
                } else {
                    llHomepageNotice.setVisibility(View.VISIBLE);
                }
                //获取所有专家以及专家对应用户
                List<String> user_expert = new ArrayList<>();
                // user_expert receives each expert's name once per sale, and sellCount totals the
                // sales, with a null count taken as 0. For example, sell counts of 2 for A and 1
                // for B give [A, A, B] and 3.
                int sellCount = 0;
                for (int i = 0; i < goods.size(); i++) {
                    sellCount += goods.get(i).getSellcount() == null ? 0 : goods.get(i).getSellcount();
                    for (int sellCountNum = 0; sellCountNum < (goods.get(i).getSellcount() == null ? 0 : goods.get(i).getSellcount()); sellCountNum++) {
                        user_expert.add(goods.get(i).getExpert());
                    }
                }
                LogUtil.error(getClass().getSimpleName(), "sellNum = " + sellCount);
                // With no sales there is no text to show. Returning here also keeps random.nextInt
                // below from being called with a bound of 0, which would throw.
                if (sellCount == 0) {
                    llHomepageNotice.setVisibility(View.GONE);
                    return;
                }
                //随机取出循环滚动所需数量的用户与专家组合
                String userAndExpert = "";
                Random random = new Random();
                // One notice is added per sale. Each accepted text removes one expert entry, so
                // user_expert always holds as many entries as notices still to add. User names are
                // drawn with replacement.
                while (mVfHomepageNotice.getChildCount() < sellCount) {
                    int userIndex = random.nextInt(name_list.size());
                    int expIndex = random.nextInt(user_expert.size());

                    View view = View.inflate(context, R.layout.view_notice, null);

                    TextView tvNotice = view.findViewById(R.id.tv_notice_content);
                    String newUserAndExpert = name_list.get(userIndex) + "用户购买了【" + user_expert.get(expIndex) + "】方案赛事";
                    // A text equal to the previously accepted one is dropped and redrawn, so two
                    // neighbouring notices repeat only when no other text can be drawn.
                    if (!userAndExpert.equals(newUserAndExpert)
                            || (Collections.frequency(name_list, name_list.get(userIndex)) == name_list.size()
                            && Collections.frequency(user_expert, user_expert.get(expIndex)) == user_expert.size())) {
                        tvNotice.setText(newUserAndExpert);
                        mVfHomepageNotice.addView(tvNotice);
                        user_expert.remove(expIndex);
                    } else {
                        userAndExpert = newUserAndExpert;
                        continue;
                    }
                    userAndExpert = newUserAndExpert;
                }
            }
        }
    }

    /**
     * newExpertList keeps the experts whose is_new equals 1, in input order. expertList is sorted
     * by rank from highest to lowest and cut to the first five; for example, ranks 3, 9, 1 become
     * 9, 3, 1. Equal ranks keep their input order because the sort is stable.
     */
    private void initExpertList(List<Expert> expert) {
        expertList.clear();
        newExpertList.clear();

        for (Expert e : expert) {
            if (e.getIs_new() == 1) {
                newExpertList.add(e);
            }
        }
        expertList.addAll(expert);
        Collections.sort(expertList, (lhs, rhs) -> lhs.getRank() > rhs.getRank() ? -1 : lhs.getRank() < rhs.getRank() ? 1 : 0);
        if (expertList.size() > 5) {
            expertList = expertList.subList(0, 5);
        }
    }

    @OnClick(R.id.rl_same_month)
    void sameMonthClick() {
        SameMonthStatisticsActivity.start(context);
    }

    /**
     * mCurrentHotTag always points at the selected tag; the old one is cleared before the new one
     * is selected.
     */
    @OnClick({R.id.tv_top_five_expert, R.id.tv_recommend})
    void onTagClick(View view) {
        mCurrentHotTag.setSelected(false);
        view.setSelected(true);
        mCurrentHotTag = view;

        changList(view);
    }

    private void changList(View view) {

        // Only the two tag ids switch the adapter's data; any other view leaves it unchanged.
        switch (view.getId()) {
            case R.id.tv_top_five_expert:
                hotAuthorAdapter.setNewData(expertList);
                break;
            case R.id.tv_recommend:
                hotAuthorAdapter.setNewData(newExpertList);
                break;
        }
        // Both scroll tip arrows are hidden after every switch, whichever list is shown.
        imgTipsLeft.setVisibility(View.INVISIBLE);
        imgTipsRight.setVisibility(View.INVISIBLE);
    }

    public void onPause() {
        // onPause and onResume only forward to the banner; the notice flipper is started and
        // stopped separately through setVfFlipping.
        banner.onPause();
    }

    public void onResume() {
        banner.onResume();
    }

    public View getView() {
        // Returns the header inflated in the constructor; it is never attached here, so the caller
        // must add it to a parent.
        return headerView;
    }
}
