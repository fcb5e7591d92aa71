package com.renvato.telvavex.match;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.manger.ShareBottomSheetDialog;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.interface2.LoadDataCallback;
import com.renvato.telvavex.match.interface2.ShareBitmap;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One football match: a header with the teams and the score, and four tabs (提点, 方案, 数据, 赔率).
 * The save button follows the odds tab: it shows only there, while the match is still open
 * (isOpen == 0) and the odds fragment reports its first page (ChangeSaveButtonEvent).
 */
public class MatchDetailActivity extends BaseActivity implements LoadDataCallback, ShareBitmap {

    private static final String EXTRA_MATCH = "match";
    private static final String EXTRA_TICKET = "ticket";
    private static final String EXTRA_TAB = "tab";

    public static final int TAB_TIPS = 0;
    public static final int TAB_GAME = 1;
    public static final int TAB_DATA = 2;
    public static final int TAB_ODDS = 3;
    /**
     * Both the data tab and the odds tab keep their 竞彩统计 page at this index.
     */
    private static final int SUB_TAB_LOTTERY_STATISTICS = 2;

    Match match;
    TicketInfo ticketInfo;
    int tabIndex;

    View header;
    TabLayout tabLayout;
    ViewPager viewpager;
    View btnSave;

    MatchDetailTipsFragment tipsFragment;
    MatchDetailGameFragment gameFragment;
    MatchDetailDataFragment dataFragment;
    MatchDetailOddsFragment oddsFragment;
    /**
     * The odds fragment's last report: true while its first page (即时奖金) is selected.
     */
    boolean oddsPriceShown = true;
    /**
     * The tips tab reports after every load; the spacer is added once.
     */
    boolean tipsSpacerAdded;

    public static void start(Context context, Match match, TicketInfo ticketInfo) {
        start(context, match, ticketInfo, TAB_TIPS);
    }

    /**
     * tabIndex picks the tab that opens first: 0 提点, 1 方案, 2 数据, 3 赔率. Opening on the data or odds
     * tab also turns that tab to its 竞彩统计 page.
     */
    public static void start(Context context, Match match, TicketInfo ticketInfo, int tabIndex) {
        if (match == null) {
            LogUtils.e("MatchDetailActivity needs a match");
            return;
        }
        Intent intent = new Intent(context, MatchDetailActivity.class);
        intent.putExtra(EXTRA_MATCH, match);
        intent.putExtra(EXTRA_TICKET, ticketInfo);
        intent.putExtra(EXTRA_TAB, tabIndex);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        match = (Match) getIntent().getSerializableExtra(EXTRA_MATCH);
        ticketInfo = (TicketInfo) getIntent().getSerializableExtra(EXTRA_TICKET);
        tabIndex = getIntent().getIntExtra(EXTRA_TAB, TAB_TIPS);
        if (match == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_match_detail);
        header = findViewById(R.id.match_header);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        btnSave = findViewById(R.id.btn_save);
        setTitle(match.leagueName == null ? "比赛详情" : match.leagueName);
        bindHeader();
        setupTabs(savedInstanceState == null);
        btnSave.setOnClickListener(v -> {
            if (oddsFragment != null) oddsFragment.save();
        });
        EventBus.getDefault().register(this);
        // A paid plan not bought yet (TicketAdapter's and the lists' "付费查看" route here) is offered
        // for sale first, behind the plan's login and stop-time gates.
        if (savedInstanceState == null && ticketInfo != null && ticketInfo.isNeedPay() && !ticketInfo.isBuy()) {
            GameDetailActivity.start(this, ticketInfo);
        }
    }

    private void bindHeader() {
        ((TextView) findViewById(R.id.tv_home_team_name)).setText(match.homeTeamName);
        ((TextView) findViewById(R.id.tv_away_team_name)).setText(match.awayTeamName);
        ((TextView) findViewById(R.id.tv_score)).setText(match.getResultString());
        String time = match.datetime == null ? "" : DateUtils.formatDateString(match.datetime, "MM-dd HH:mm");
        ((TextView) findViewById(R.id.tv_match_info)).setText(String.format("%s %s %s",
                match.num == null ? "" : match.num, match.leagueName == null ? "" : match.leagueName, time).trim());
        ImageView homeLogo = (ImageView) findViewById(R.id.img_home_team_logo);
        ImageView awayLogo = (ImageView) findViewById(R.id.img_away_team_logo);
        Glide.with(this).load(match.getHomeTeamLogoUrl()).error(match.getHomeTeamLogoDrawableId()).into(homeLogo);
        Glide.with(this).load(match.getAwayTeamLogoUrl()).error(match.getAwayTeamLogoDrawableId()).into(awayLogo);
    }

    /**
     * firstStart: the tab from the start extras is applied only then; a recreated pager keeps its page.
     */
    private void setupTabs(boolean firstStart) {
        String author = ticketInfo != null ? ticketInfo.author : match.getAuthor();
        int rate = ticketInfo != null && ticketInfo.ratio != null ? ticketInfo.ratio : match.getRatio();
        // After a recreation the pager's fragments come back from the FragmentManager; reuse them.
        tipsFragment = restored(TAB_TIPS);
        if (tipsFragment == null) tipsFragment = MatchDetailTipsFragment.newInstance(match, author, rate);
        gameFragment = restored(TAB_GAME);
        if (gameFragment == null) gameFragment = MatchDetailGameFragment.newInstance(match);
        dataFragment = restored(TAB_DATA);
        if (dataFragment == null) dataFragment = MatchDetailDataFragment.newInstance(match);
        oddsFragment = restored(TAB_ODDS);
        if (oddsFragment == null) oddsFragment = MatchDetailOddsFragment.newInstance(match);
        viewpager.setAdapter(new DetailPagerAdapter(getSupportFragmentManager()));
        // All four tabs stay alive, so the odds fragment can still take save() when it is off screen.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSaveButton();
            }
        });
        if (tabIndex < 0 || tabIndex > TAB_ODDS) tabIndex = TAB_TIPS;
        if (firstStart) viewpager.setCurrentItem(tabIndex, false);
        if (firstStart && (tabIndex == TAB_DATA || tabIndex == TAB_ODDS)) {
            // The child pagers exist only once the fragments have their views.
            viewpager.post(() -> {
                if (tabIndex == TAB_DATA) dataFragment.setViewpager(SUB_TAB_LOTTERY_STATISTICS);
                else oddsFragment.setViewpager(SUB_TAB_LOTTERY_STATISTICS);
            });
        }
        updateSaveButton();
    }

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:" + pager id + ":" + position.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restored(int position) {
        return (T) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    void updateSaveButton() {
        boolean show = viewpager.getCurrentItem() == TAB_ODDS && match.isOpen == 0 && oddsPriceShown;
        btnSave.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchDetailOddsFragment.ChangeSaveButtonEvent event) {
        oddsPriceShown = event.isShow();
        updateSaveButton();
    }

    /**
     * The tips tab reports here when its content is in place. A spacer as tall as the header is
     * added under the tips once, so a short page can still scroll the header away.
     */
    @Override
    public void done(String msg) {
        LogUtils.e(msg + " loaded");
        if (!tipsSpacerAdded && tipsFragment != null && header != null && tipsFragment.getView() != null) {
            tipsSpacerAdded = true;
            tipsFragment.addEmptyView(header.getHeight());
        }
    }

    /**
     * A picture of the header (teams and score), for sharing as an image.
     */
    @Override
    public Bitmap getBitmap() {
        if (header == null || header.getWidth() == 0 || header.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
        header.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            new ShareBottomSheetDialog(this).share(match);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    class DetailPagerAdapter extends FragmentPagerAdapter {
        final String[] titles = {"提点", "方案", "数据", "赔率"};

        DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_GAME:
                    return gameFragment;
                case TAB_DATA:
                    return dataFragment;
                case TAB_ODDS:
                    return oddsFragment;
                default:
                    return tipsFragment;
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
