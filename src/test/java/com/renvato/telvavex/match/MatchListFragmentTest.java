/*
 * Robolectric tests of the match tab in MainActivity: the upcoming and started lists from the test
 * backend, their day headers, live score polling, the filter screen, the date picker and the tab
 * after its view is made again. shown flattens the list adapter's data into header titles and
 * match data ids, and section reads the ids that follow one header, so tests compare what each day
 * lists. Each test builds a fresh MainActivity and waits with Idle.until for backend answers to be
 * bound. It then clicks views and builds the next started activity from the shadow. Days come from
 * the current date, so headers are matched against day(offset) instead of fixed text.
 */
package com.renvato.telvavex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.event.PositionEvent;
import com.renvato.telvavex.expert.AllExpertActivityTest;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.match.filter.DatePickerActivity;
import com.renvato.telvavex.match.filter.FilterMatchActivity;
import com.renvato.telvavex.match.filter.MultiSelectItem;
import com.renvato.telvavex.ui.timessquare.CalendarPickerView;
import com.telvavex.basketballmodule.match.list.BasketballMatchListTest;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The match tab's lists (upcoming, started), live scores, the filter and the date picker. */
@RunWith(RobolectricTestRunner.class)
public class MatchListFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static String day(int offset) {
        // The offset is added to today's date: day(1) is tomorrow and day(-2) two days ago,
        // formatted with the week day as the list's headers are.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return DateUtils.formatDateWithWeek(calendar.getTime());
    }

    private static MatchHomeFragment home(MainActivity main) {
        // Returns the first MatchHomeFragment among the activity's top-level fragments; with none,
        // the test fails with an AssertionError instead of a null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MatchHomeFragment) {
                return (MatchHomeFragment) fragment;
            }
        }
        throw new AssertionError("no match tab");
    }

    /** What the list shows: a day header's title, or a row's data_id. */
    private static List<String> shown(MatchListFragment list) {
        List<String> shown = new ArrayList<>();
        for (Object item : list.adapter.getData()) {
            // Any item that is not a TicketInfo is cast to a SectionTitle, so another item type
            // would throw a ClassCastException here.
            shown.add(item instanceof TicketInfo ? String.valueOf(((TicketInfo) item).getMatch().dataId)
                    : ((TicketInfo.SectionTitle) item).title);
        }
        return shown;
    }

    /** The rows under the day's header. */
    private static List<String> section(List<String> shown, String day) {
        List<String> rows = new ArrayList<>();
        // indexOf gives -1 for a missing header, so i starts at 0 and the i > 0 check ends the
        // loop at once, giving an empty list. Rows are taken while entries are all digits,
        // stopping at the next header. Example: for [day1, 3001, 3503, 3002, day2, 3003], the
        // section for day1 is [3001, 3503, 3002].
        for (int i = shown.indexOf(day) + 1; i > 0 && i < shown.size() && shown.get(i).matches("\\d+"); i++) {
            rows.add(shown.get(i));
        }
        return rows;
    }

    @Test
    public void upcomingPageShowsEachDayUnderItsHeaderAndLoadsTheFollowingDays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_match).performClick();
        MatchListFragment list = home(main).getCurrentChildFragment();
        // The next day's header and its row 3003 appear only after the following days load, so the
        // wait covers both.
        Idle.until(() -> shown(list).contains(day(2)) && shown(list).contains("3003"));

        assertEquals(List.of("3001", "3503", "3002"), section(shown(list), day(1)));
        assertEquals(List.of("3003"), section(shown(list), day(2)));
        // 3004 appears on the started page in a later test.
        assertFalse("a started match is not upcoming", shown(list).contains("3004"));

        // On the upcoming page the top-left text opens MatchIntroduceActivity.
        main.findViewById(R.id.tv_left_top_text).performClick();
        assertEquals(MatchIntroduceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMatchTabTakesPagePicksAgainOnceItsViewIsMadeAgain() throws ReflectiveOperationException {
        // A new bus, so the event reaches this test's screen alone, not those of earlier tests.
        new com.renvato.telvavex.user.UserTabTest().freshEventBus();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MatchHomeFragment home = home(main);
        FragmentManager manager = main.getSupportFragmentManager();
        // commitNow finishes detach and attach synchronously, so the home fragment's view is made
        // again before the event is posted.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        // The event asks for the match tab's page 1; the pager in the new view moves there only if
        // the fragment still receives bus events.
        EventBus.getDefault().post(new PositionEvent(MainActivity.TAB_MATCH, 1));
        assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void aRowOpensItsMatchWithItsForecastsAlgorithmAndConfidence() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_match).performClick();
        MatchListFragment list = home(main).getCurrentChildFragment();
        // Refreshing must have stopped and currentSection be null as well, so the list has settled
        // before a position is taken from it.
        Idle.until(() -> shown(list).contains("3003") && !list.swipeRefreshLayout.isRefreshing() && list.currentSection == null);
        RecyclerView rows = AllExpertActivityTest.list(list.getView());
        // Adapter positions count header views first, so the data index of row 103 is shifted by
        // the header count.
        int position = shown(list).indexOf("103") + list.adapter.getHeaderViewsCount();
        rows.scrollToPosition(position);
        rows = AllExpertActivityTest.list(list.getView());
        // findViewHolderForAdapterPosition returns only laid-out holders, which is why the row is
        // scrolled to first.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();

        // The tips tab is handed match 103's forecast as that of its first plan: 裁判算法, at 57 out of 100.
        MatchDetailActivity detail = Robolectric.buildActivity(MatchDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("裁判算法", detail.tipsFragment.getArguments().getString("author"));
        assertEquals(57, detail.tipsFragment.getArguments().getInt("rate"));
    }

    @Test
    public void startedPageReachedByTheExtrasPollsTheLiveScore() {
        // The extras pick the match tab and its page 1, the started list.
        Intent intent = new Intent().putExtra("position", MainActivity.TAB_MATCH).putExtra("subPosition", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        Idle.until(() -> home(main).viewpager.getCurrentItem() == 1);
        assertEquals(MainActivity.TAB_MATCH, ((android.support.v4.view.ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        // On the started page the top-left text reads 日期.
        assertEquals("日期", ((TextView) main.findViewById(R.id.tv_left_top_text)).getText().toString());

        MatchListFragment list = home(main).getCurrentChildFragment();
        RecyclerView recycler = (RecyclerView) list.getView().findViewById(R.id.recyclerView);
        Idle.until(() -> shown(list).contains("3004"));
        // The row must be laid out before its holder can be read, so this wait follows the data
        // wait. Here shown's index is used as the adapter position with no header count added.
        Idle.until(() -> recycler.findViewHolderForAdapterPosition(shown(list).indexOf("3004")) != null);
        View row = recycler.findViewHolderForAdapterPosition(shown(list).indexOf("3004")).itemView;
        TextView score = (TextView) row.findViewById(R.id.tv_score);
        TextView live = (TextView) row.findViewById(R.id.no_result);
        // The score starts without digits and the wait lasts until it has the form "2 - 1".
        Idle.until(() -> score.getText().toString().matches("\\d+ - \\d+"));

        // The live label is either 进行中 with a minute or 中场休息; the message prints the actual text
        // on failure.
        assertTrue(live.getText().toString(), live.getText().toString().matches("进行中 \\d+'|中场休息"));
        // The activity is taken through pause, stop and destroy so it does not outlive this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void filterLeavesOnlyMatchingRowsAndCannotLeaveNone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // gotoMatchFragment switches to the match tab directly instead of clicking its button.
        main.gotoMatchFragment();
        MatchListFragment list = home(main).getCurrentChildFragment();
        Idle.until(() -> shown(list).contains("3003") && !list.swipeRefreshLayout.isRefreshing() && list.currentSection == null);
        main.findViewById(R.id.tv_filter).performClick();
        ActivityController<FilterMatchActivity> filterController = Robolectric.buildActivity(FilterMatchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        FilterMatchActivity filter = filterController.get();
        ViewGroup container = (ViewGroup) filter.findViewById(R.id.container);
        TextView count = (TextView) filter.findViewById(R.id.tv_desc);

        // The counts run in click order, so a late one cannot overwrite the last.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // After tapping this group's title the count falls to zero matches, which ok refuses with
        // a toast while the screen stays open.
        container.getChildAt(1).findViewById(R.id.title).performClick();
        Idle.until(() -> count.getText().toString().equals("共0场比赛"));
        filter.findViewById(R.id.ok).performClick();
        assertEquals("请选择至少1场比赛的筛选条件", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        // Picks 英超 in the league grid, then opens the odds group and picks the 1.91~2.40 band in
        // its had grid.
        click((GridView) container.getChildAt(1).findViewById(R.id.gv_lottery_list), "英超");
        container.getChildAt(2).findViewById(R.id.title).performClick();
        click((GridView) container.getChildAt(2).findViewById(R.id.gv_had_odds), "1.91~2.40");
        // The expected count uses the same rule on sTicketDataClone: 英超 rows whose had h price is
        // above 1.9 and at most 2.4, so 2.40 stays and 1.90 goes.
        long left = MatchListFragment.sTicketDataClone.stream().filter(ticket -> ticket.getMatch().leagueName.equals("英超")
                && ticket.getMatch().odds.had.h > 1.9f && ticket.getMatch().odds.had.h <= 2.4f).count();
        Idle.until(() -> count.getText().toString().equals("共" + left + "场比赛"));
        filter.findViewById(R.id.ok).performClick();
        // The handler is reset so later tests get the default computation scheduler, and the main
        // looper is idled to run the posted list update.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(filter.isFinishing());
        List<TicketInfo> rows = new ArrayList<>();
        for (Object item : list.adapter.getData()) {
            if (item instanceof TicketInfo) {
                rows.add((TicketInfo) item);
            }
        }
        assertEquals(left, rows.size());
        // 3001 still sits under tomorrow's header after filtering.
        assertTrue(section(shown(list), day(1)).contains("3001"));
        for (TicketInfo row : rows) {
            assertEquals("英超", row.getMatch().leagueName);
            assertTrue(row.getMatch().odds.had.h > 1.9f && row.getMatch().odds.had.h <= 2.4f);
        }
        filterController.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    private static void click(GridView grid, String name) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((MultiSelectItem) adapter.getItem(i)).name.equals(name)) {
                // The child at i is passed as item i's view, which holds only while every item is
                // laid out; i is also passed as the id.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        // A name missing from the grid fails the test.
        throw new AssertionError("no filter item " + name);
    }

    @Test
    public void pickedDateShowsThatDay() {
        Intent intent = new Intent().putExtra("position", MainActivity.TAB_MATCH).putExtra("subPosition", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = controller.get();
        Idle.until(() -> home(main).viewpager.getCurrentItem() == 1);
        MatchListFragment list = home(main).getCurrentChildFragment();
        // The started page first shows yesterday's header with row 104.
        Idle.until(() -> shown(list).contains(day(-1)) && shown(list).contains("104"));
        main.findViewById(R.id.tv_left_top_text).performClick();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, -2);
        // Picking the day two days back in the calendar closes the picker and reloads the list
        // with that day.
        BasketballMatchListTest.pick((CalendarPickerView) picker.findViewById(R.id.calendar_view), target.getTime());
        Idle.until(() -> shown(list).contains("3005"));

        assertTrue(picker.isFinishing());
        // After the reload the list holds only that day's header and row 3005.
        assertEquals(List.of(day(-2), "3005"), shown(list));
        controller.pause().stop().destroy();
    }
}
