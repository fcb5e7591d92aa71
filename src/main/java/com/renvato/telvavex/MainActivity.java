/*
 * Builds the main screen from five fragments kept in a fixed array and served to one pager, with
 * the tab strip bound to it. The TAB_ constants are at once array slots, pager positions and
 * RED_POINT_IDS indexes, so all three keep that order. Tabs are chosen from an intent's position
 * extra, at creation or on reuse through start(), and from EventBus events. The lottery tab
 * follows the stored flag first, then the server config, and each change is posted as a sticky
 * OpenLotteryEvent.
 */
package com.renvato.telvavex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.example.buyinglottery.event.GoMainActivityEvent;
import com.example.buyinglottery.event.GoRechargeViewPagerActivityEvent;
import com.renvato.telvavex.article.ArticleHomeFragment;
import com.renvato.telvavex.event.OpenLotteryEvent;
import com.renvato.telvavex.event.PositionEvent;
import com.renvato.telvavex.event.RedPointEvent;
import com.renvato.telvavex.event.UpdateOldDataEvent;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.home.HomeFragment;
import com.renvato.telvavex.lottery.WebFragment;
import com.renvato.telvavex.manger.GuideManager;
import com.renvato.telvavex.manger.GuideManager198;
import com.renvato.telvavex.manger.UpdateManager;
import com.renvato.telvavex.match.MatchHomeFragment;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.RechargeViewPagerActivity;
import com.renvato.telvavex.setting.ConfigResult;
import com.renvato.telvavex.setting.SettingPreferences;
import com.renvato.telvavex.ui.MyViewPager;
import com.renvato.telvavex.ui.TopTab;
import com.renvato.telvavex.user.UserHomeFragment;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: five tabs (home, matches, lottery, articles, user) over one pager. The lottery
 * tab shows only while the server config opens it.
 */
public class MainActivity extends BaseActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_MATCH = 1;
    public static final int TAB_LOTTERY = 2;
    public static final int TAB_ARTICLE = 3;
    public static final int TAB_USER = 4;

    static final String EXTRA_POSITION = "position";
    static final String EXTRA_SUB_POSITION = "subPosition";
    /** The key the 1.9.8 first-launch guide is kept shown under. */
    static final String GUIDE_198 = "firstLaunch 1.9.8";

    /**
     * Home and lottery hold 0 because the red-point handler only ever picks the match, article or
     * user tab.
     */
    private static final int[] RED_POINT_IDS = {0, R.id.red_point_match, 0, R.id.red_point_article, R.id.red_point_user};

    /**
     * Five slots, one per TAB_ constant; the adapter hands pages out of this array, so it never
     * builds fragments itself.
     */
    private final Fragment[] fragments = new Fragment[TAB_USER + 1];
    private MyViewPager pager;
    /**
     * The day last seen at creation or resume; onResume compares against it to spot a date change.
     */
    private String today;

    /**
     * Opens the main screen on the given tab.
     */
    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_POSITION, tab);
        // With both flags a running main screen is brought forward, screens above it close, and
        // the intent arrives through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            // A context that is not an activity, such as the application, needs a new task to
            // start one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setHomeUpEnabled(false);
        fragments[TAB_HOME] = new HomeFragment();
        fragments[TAB_MATCH] = new MatchHomeFragment();
        fragments[TAB_LOTTERY] = new WebFragment();
        fragments[TAB_ARTICLE] = new ArticleHomeFragment();
        fragments[TAB_USER] = new UserHomeFragment();
        pager = (MyViewPager) findViewById(R.id.main_pager);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs never
        // rebuilds them.
        pager.setOffscreenPageLimit(fragments.length);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        ((TopTab) findViewById(R.id.main_tabs)).setup(pager);
        showLotteryTab(SettingPreferences.getLotteryOpen(this));
        today = DateUtils.getToday();
        EventBus.getDefault().register(this);
        loadConfig();
        // Runs after onCreate returns; a launch intent without a position extra leaves the pager
        // on home.
        pager.post(() -> showPosition(getIntent()));
        // First launch: the 1.9.8 guide over the 1.9.7 one, each once and dismissed by taps.
        new GuideManager().init(this);
        new GuideManager198(null).setIndex(new int[]{0, 1, 2}, this, GUIDE_198);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPosition(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new day makes the screens reload what they show for "today".
        String now = DateUtils.getToday();
        // Example: opened one evening and resumed after midnight, the dates differ, today moves on
        // and one UpdateOldDataEvent goes out; later resumes that day post nothing.
        if (!now.equals(today)) {
            today = now;
            EventBus.getDefault().post(new UpdateOldDataEvent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The lottery page goes back in its web history first.
        if (pager.getCurrentItem() == TAB_LOTTERY && ((WebFragment) fragments[TAB_LOTTERY]).goBack()) {
            return;
        }
        super.onBackPressed();
    }

    public void gotoMatchFragment() {
        pager.setCurrentItem(TAB_MATCH);
    }

    /**
     * Shows the tab in the "position" extra and hands "subPosition" on to that tab.
     */
    private void showPosition(Intent intent) {
        if (!intent.hasExtra(EXTRA_POSITION)) {
            return;
        }
        pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, TAB_HOME));
        if (intent.hasExtra(EXTRA_SUB_POSITION)) {
            // Sent only when a sub-position exists, paired with the tab index just shown so
            // receivers can tell which tab it concerns.
            EventBus.getDefault().post(new PositionEvent(intent.getIntExtra(EXTRA_POSITION, TAB_HOME),
                    intent.getIntExtra(EXTRA_SUB_POSITION, 0)));
        }
    }

    /**
     * The server config opens or closes the lottery and tells of a newer version.
     */
    private void loadConfig() {
        // Fetched on the io scheduler and handled on the main thread because the handlers touch
        // views; on failure the tab follows the stored flag.
        addSubscription(Network.getTelvaVexApi().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Any null level in the answer leaves no android block, so the stored flags
                    // stay unchanged.
                    ConfigResult.DataEntity.ConfigEntity.AndroidEntity android = result.getData() == null
                            || result.getData().getConfig() == null ? null : result.getData().getConfig().getAndroid();
                    if (android != null) {
                        // Only 1 opens the lottery; 0 or any other value stores it closed.
                        SettingPreferences.setLotteryOpen(this, android.getLottery() == 1);
                        if (android.getVersionInfo() != null) {
                            UpdateManager.checkUpdate(this, android.getVersionInfo());
                        }
                    }
                    showLotteryTab(SettingPreferences.getLotteryOpen(this));
                }, throwable -> showLotteryTab(SettingPreferences.getLotteryOpen(this))));
    }

    private void showLotteryTab(boolean open) {
        findViewById(R.id.tab_lottery).setVisibility(open ? View.VISIBLE : View.GONE);
        // Closing while the lottery page is shown would leave the user on a hidden tab, so the
        // pager goes home.
        if (!open && pager.getCurrentItem() == TAB_LOTTERY) {
            pager.setCurrentItem(TAB_HOME);
        }
        // Sticky, so subscribers that register later still receive the latest state on
        // registration.
        EventBus.getDefault().postSticky(new OpenLotteryEvent(open));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPointEvent event) {
        // Example: INDEX_ARTICLE gives TAB_ARTICLE and RED_POINT_IDS[3]; any index other than
        // match or article lands on the user dot.
        int tab = event.index == RedPointEvent.INDEX_MATCH ? TAB_MATCH
                : event.index == RedPointEvent.INDEX_ARTICLE ? TAB_ARTICLE : TAB_USER;
        findViewById(RED_POINT_IDS[tab]).setVisibility(event.hideFlag ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoMainActivityEvent event) {
        // Passes this activity to start(), so no new task is made and the intent comes back
        // through onNewIntent to showPosition.
        start(this, event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoRechargeViewPagerActivityEvent event) {
        RechargeViewPagerActivity.start(this, null);
    }
}
