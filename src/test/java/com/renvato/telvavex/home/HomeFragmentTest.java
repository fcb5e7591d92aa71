/*
 * Tests the home tab inside MainActivity against TestBackend. openHome builds a new MainActivity,
 * records its controller for teardown, finds the HomeFragment, and waits for the feed's first
 * page. Helpers read the adapter's data, locate a ticket's row or a banner page, and click with
 * looper turns around each click. nextStarted pops the oldest started Intent not yet read. The
 * tests cover the banner, the hot-expert toggle, paging, the header entries' targets, and the
 * login and payment labels on rows.
 */
package com.renvato.telvavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.expert.AllExpertActivity;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.home.samemonth.SameMonthStatisticsActivity;
import com.renvato.telvavex.match.MatchDetailActivity;
import com.renvato.telvavex.match.entity.Match;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.review.list.TodayReviewDataActivity;
import com.renvato.telvavex.review.statistics.TodayStatisticsActivity;
import com.renvato.telvavex.ui.BannerView;
import com.renvato.telvavex.user.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home tab's feed, its header entries and the gates on its rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private MainActivity main;
    private HomeFragment home;
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** Ends the screens, so no timer or answer of theirs runs into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Runs whatever the destroy calls posted before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the app's main screen on the home tab and waits for the feed's first page. */
    private void openHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        main = controller.get();
        // If the manager held more than one HomeFragment, the last one found would win.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        waitFor(() -> rows().size() > 0);
    }

    /** Idles the main looper until condition holds: the stand-in's answers come on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 100 rounds of 50 ms real sleep and 100 ms looper time, about 5 s wall and 10 s
        // virtual. The condition is tested first, so one that already holds costs no sleep.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private List<TicketInfo> rows() {
        // Returns the adapter's own data list, so pages appended later show in this list without
        // reading it again.
        return (List<TicketInfo>) ((BaseQuickAdapter) home.getRecyclerView().getAdapter()).getData();
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (TicketInfo ticket : rows()) {
            ids.add(ticket.id);
        }
        return ids;
    }

    /**
     * Reads only the attached child views, so the names are the rows actually laid out, in
     * on-screen order.
     */
    private List<String> hotExperts() {
        RecyclerView list = main.findViewById(R.id.rv_home_hot_author);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_special_column_name)).getText().toString());
        }
        return names;
    }

    /** The row view of the ticket with this id, laid out by scrolling the list to it. */
    private View rowOf(int ticketId) {
        RecyclerView list = home.getRecyclerView();
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i).id == ticketId) {
                // A header view takes adapter position 0, so data index i sits at position i + 1;
                // for example, index 1 maps to position 2 when the feed has a header.
                int position = (adapter.getHeaderViewsCount() > 0 ? 1 : 0) + i;
                list.scrollToPosition(position);
                // The idle lets the scroll lay the row out, so the holder lookup finds it.
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no row of ticket " + ticketId);
    }

    /** The banner's page that shows the news with this title. */
    private View bannerItem(String title) {
        ViewPager pager = ((BannerView) main.findViewById(R.id.banner)).getPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Banner pages are matched by content description, which holds the news title.
            if (title.equals(pager.getChildAt(i).getContentDescription())) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no banner item " + title);
    }

    /** Clicks as a user does: ButterKnife's listeners take one click per main-looper turn. */
    private static void click(View view) {
        // The idle before the click lets an earlier click's re-enable run; the one after runs what
        // this click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void feedShowsTheStoreAndLoadsTheNextPage() {
        User.logOut();
        openHome();

        // The banner shows the store's two top news, each with its placeholder picture.
        assertEquals(2000, ((BannerView) main.findViewById(R.id.banner)).getPager().getAdapter().getCount());
        assertNotNull(((ImageView) bannerItem("英超焦点：曼城主场迎战切尔西")).getDrawable());
        assertNotNull(((ImageView) bannerItem("黄金赔率：今日英超免费推荐")).getDrawable());

        // 推荐 lists the new experts, 前五名 all of them by rank.
        assertEquals(List.of("初盘算法"), hotExperts());
        // 前五名 replaces the 推荐 list in the same RecyclerView; the second idle lets its rows be laid
        // out.
        click(main.findViewById(R.id.tv_top_five_expert));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("黄金赔率", "初盘算法", "裁判算法"), hotExperts());

        // The first page holds the store's first three plans; scrolling to the end loads more.
        assertEquals(List.of(1, 2, 3), ids().subList(0, 3));
        // The size before scrolling is recorded so the wait can detect the next page being
        // appended.
        int loaded = rows().size();
        RecyclerView list = home.getRecyclerView();
        // Scrolling to the last position triggers loading the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows().size() > loaded);
        // A set of ids as large as the list means the new page repeated no row from the first.
        assertEquals(rows().size(), new HashSet<>(ids()).size());
    }

    @Test
    public void headerEntriesOpenTheirScreens() {
        User.logOut();
        openHome();
        // Drops any Intent queued while the home tab started, so each nextStarted below reads the
        // screen its own click opened.
        nextStarted();

        click(main.findViewById(R.id.rl_review_data));
        assertEquals(TodayReviewDataActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.rl_statistics));
        assertEquals(TodayStatisticsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.rl_same_month));
        assertEquals(SameMonthStatisticsActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main.findViewById(R.id.ll_more));
        assertEquals(AllExpertActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The first hot-expert row opens AlgorithmActivity, and the expert's name travels in the
        // "type" extra.
        click(((RecyclerView) main.findViewById(R.id.rv_home_hot_author)).getChildAt(0));
        Intent expert = nextStarted();
        assertEquals(AlgorithmActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("初盘算法", expert.getStringExtra("type"));

        // A news item naming a plan opens its match; one without opens its article.
        click(bannerItem("英超焦点：曼城主场迎战切尔西"));
        Intent plan = nextStarted();
        assertEquals(MatchDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(101, (int) ((Match) plan.getSerializableExtra("match")).dataId);
        click(bannerItem("黄金赔率：今日英超免费推荐"));
        assertEquals(ArticleDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The feed row of ticket 2 opens MatchDetailActivity and passes the TicketInfo itself as
        // the "ticket" extra.
        click(rowOf(2));
        Intent row = nextStarted();
        assertEquals(MatchDetailActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(2, (int) ((TicketInfo) row.getSerializableExtra("ticket")).id);

        // moreView switches the main pager to the match tab instead of starting a new activity.
        click(home.headerView.moreView);
        assertEquals(MainActivity.TAB_MATCH, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void rowsOfOpenMatchesAskASignedOutUserToLogInAndAPaidPlanToBeBought() {
        User.logOut();
        openHome();
        // Ticket 3 is an open match with a free plan, so a signed-out user sees the login label
        // and tapping it starts LoginActivity; ticket 1 is paid.
        TextView free = rowOf(3).findViewById(R.id.no_forecast_content);
        assertEquals("登录\n查看", free.getText().toString());
        click(free);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("付费\n查看", ((TextView) rowOf(1).findViewById(R.id.no_forecast_content)).getText().toString());

        TestBackend.signIn("13710000001", "home123");
        // The second MainActivity is built after signing in, and its controller also joins opened.
        // Ticket 3's gate is now hidden, while paid ticket 1 still asks to be bought.
        openHome();
        assertEquals(View.GONE, rowOf(3).findViewById(R.id.no_forecast_content).getVisibility());
        assertEquals("付费\n查看", ((TextView) rowOf(1).findViewById(R.id.no_forecast_content)).getText().toString());
        // Signing out at the end leaves later test classes signed out.
        User.logOut();
    }
}
