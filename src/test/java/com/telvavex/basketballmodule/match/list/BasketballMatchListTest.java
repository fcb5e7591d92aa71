/*
 * Tests the basketball module's main screen: its two list pages, the league filter screen, the
 * date picker, and MatchFilterManager on its own. page finds a list fragment by its type argument
 * among BasketballMatchFragment's children, and shown flattens that page's adapter data into
 * header dates and match ids. day builds expected header text relative to today, so expectations
 * follow the real date. The filter and date tests build other activities from the main screen's
 * last started intent, then read the list back through shown. MatchFilterManager is a singleton
 * whose state outlives a test, so its test clears it before and after.
 */
package com.telvavex.basketballmodule.match.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.Idle;
import com.renvato.telvavex.ui.timessquare.CalendarCellView;
import com.renvato.telvavex.ui.timessquare.CalendarPickerView;
import com.telvavex.basketballmodule.DatePickerActivity;
import com.telvavex.basketballmodule.MainActivity;
import com.telvavex.basketballmodule.R;
import com.telvavex.basketballmodule.data.entity.BasketballMatch;
import com.telvavex.basketballmodule.filter.BasketballMatchFilterActivity;
import com.telvavex.basketballmodule.filter.Filter;
import com.telvavex.basketballmodule.filter.LeagueFilter;
import com.telvavex.basketballmodule.match.detail.MatchDetailActivity;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The basketball module's list (not started, started), its league filter and date picker. */
@RunWith(RobolectricTestRunner.class)
public class BasketballMatchListTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * day(1) is tomorrow and day(-3) three days ago, formatted the same way as the headers.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return DateUtils.formatSimpleDateString(calendar.getTime());
    }

    /** The list page of type (1 not started, 0 started). */
    private static BasketballMatchListFragment page(MainActivity main, int type) {
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            if (host instanceof BasketballMatchFragment) {
                for (Fragment page : host.getChildFragmentManager().getFragments()) {
                    // Type 1 is the not-started page and 0 the started page; a child page without
                    // arguments would throw.
                    if (page.getArguments().getInt("type") == type) {
                        return (BasketballMatchListFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** What a page shows: a header's date, or a row's data_id. */
    private static List<String> shown(BasketballMatchListFragment page) {
        List<String> shown = new ArrayList<>();
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        for (Object item : ((BasketballMatchAdapter) list.getAdapter()).getData()) {
            // Each item is taken as a Header or else a Data; any other item type would fail the
            // cast.
            shown.add(item instanceof BasketballMatchAdapter.Header ? ((BasketballMatchAdapter.Header) item).getTittle()
                    : String.valueOf(((BasketballMatchAdapter.Data) item).getMatch().getData_id()));
        }
        return shown;
    }

    @Test
    public void listsNotStartedAndStartedMatchesByDayAndOpensADetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BasketballMatchListFragment notStarted = page(main, 1);
        BasketballMatchListFragment started = page(main, 0);
        // The not-started page has one header and two rows, the started page two headers and three
        // rows; both counts must hold before the content is compared.
        Idle.until(() -> shown(notStarted).size() == 3 && shown(started).size() == 5);

        assertEquals(List.of(day(1), "3501", "3503"), shown(notStarted));
        // Rows sit under their day's header: 3502 and 3504 yesterday, 3505 three days back.
        assertEquals(List.of(day(-1), "3502", "3504", day(-3), "3505"), shown(started));
        RecyclerView list = (RecyclerView) notStarted.getView().findViewById(R.id.recyclerView);
        // Position 1 is the first row after the header, match 3501.
        Idle.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("让分(-6.5)", ((TextView) row.findViewById(R.id.odds1_name)).getText().toString());
        row.performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leagueFilterNarrowsTheListAndCannotLeaveNone() throws ReflectiveOperationException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BasketballMatchListFragment notStarted = page(main, 1);
        Idle.until(() -> shown(notStarted).size() == 3);
        main.findViewById(R.id.tv_filter).performClick();
        ActivityController<BasketballMatchFilterActivity> screen = Robolectric.buildActivity(BasketballMatchFilterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        BasketballMatchFilterActivity filter = screen.get();
        TextView count = (TextView) filter.findViewById(R.id.tv_desc);
        RecyclerView categories = (RecyclerView) filter.findViewById(R.id.recyclerView);
        // count shows how many matches the current choice keeps; 2 at the start means every
        // not-started match passes.
        Idle.until(() -> categories.getChildCount() > 0 && count.getText().toString().equals("共2场比赛"));

        // Clicking a category's select flag clears all its leagues, leaving 0 matches; confirming
        // with none is refused with a toast and the screen stays open.
        categories.getChildAt(0).findViewById(R.id.select_flag).performClick();
        Idle.until(() -> count.getText().toString().equals("共0场比赛"));
        filter.findViewById(R.id.ok).performClick();
        assertEquals("请选择至少1场比赛的筛选条件", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        // The league cells sit in a nested recycler inside the first category row.
        RecyclerView leagues = (RecyclerView) categories.getChildAt(0).findViewById(R.id.recyclerView);
        Idle.until(() -> cell(leagues, "美职篮") != null);
        // 3503 plays in a league the filter lists, so its cell brings it back.
        cell(leagues, "欧篮联").performClick();
        // Clicking the same cell again brings the count back to 0, so each click flips one league.
        Idle.until(() -> count.getText().toString().equals("共1场比赛"));
        cell(leagues, "欧篮联").performClick();
        Idle.until(() -> count.getText().toString().equals("共0场比赛"));
        // Selecting the other league keeps one match, 3501, as the final list confirms.
        cell(leagues, "美职篮").performClick();
        Idle.until(() -> count.getText().toString().equals("共1场比赛"));
        filter.findViewById(R.id.ok).performClick();
        // Confirming closes the screen, and the not-started page narrows to one header and 3501.
        Idle.until(() -> shown(notStarted).size() == 2);

        assertTrue(filter.isFinishing());
        assertEquals(List.of(day(1), "3501"), shown(notStarted));

        // The closed screen's category binder no longer listens to the bus.
        java.lang.reflect.Field binder = BasketballMatchFilterActivity.class.getDeclaredField("categoryFilterViewBinder");
        // The field is private, so it is made accessible; it is read from the filter instance
        // after the screen is destroyed.
        binder.setAccessible(true);
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(binder.get(filter)));
    }

    /**
     * Matches a league by its visible name among laid-out children only and returns its clickable
     * ll_item; null when it is not yet bound, which Idle.until retries.
     */
    private static View cell(RecyclerView leagues, String name) {
        for (int i = 0; i < leagues.getChildCount(); i++) {
            View cell = leagues.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return cell.findViewById(R.id.ll_item);
            }
        }
        return null;
    }

    @Test
    public void pickedDateShowsThatDayOnTheStartedPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BasketballMatchListFragment started = page(main, 0);
        Idle.until(() -> shown(started).size() == 5);
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
        main.findViewById(R.id.tv_left_top_text).performClick();
        DatePickerActivity picker = Robolectric.buildActivity(DatePickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, -3);
        // Picking the day three days back leaves only that day on the started page: one header and
        // 3505.
        pick((CalendarPickerView) picker.findViewById(R.id.calendar_view), target.getTime());
        Idle.until(() -> shown(started).size() == 2);

        // Picking a date also closes the picker.
        assertTrue(picker.isFinishing());
        assertEquals(List.of(day(-3), "3505"), shown(started));
    }

    /** Taps the day's cell in the month that holds it. */
    public static void pick(CalendarPickerView calendar, Date date) {
        // The adapter holds one view per month; each is built fresh with getView and searched in
        // turn.
        for (int month = 0; month < calendar.getAdapter().getCount(); month++) {
            List<View> cells = new ArrayList<>();
            collectCells(calendar.getAdapter().getView(month, null, calendar), cells);
            for (View cell : cells) {
                // isCurrentMonth skips the neighbouring-month days a month grid also shows, so the
                // cell clicked belongs to the month that holds the date; each cell's tag holds its
                // Date.
                if (((CalendarCellView) cell).isCurrentMonth() && DateUtils.isSameDay((Date) cell.getTag(), date)) {
                    cell.performClick();
                    return;
                }
            }
        }
        // Reached only when no month view holds the date, for example when it is outside the
        // calendar's range.
        throw new AssertionError("no cell for " + date);
    }

    /**
     * Depth-first walk: a CalendarCellView is collected without looking inside it, other
     * ViewGroups are searched, and plain views are ignored.
     */
    private static void collectCells(View view, List<View> cells) {
        if (view instanceof CalendarCellView) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /** MatchFilterManager's select, reverse and reset on the not-started leagues. */
    @Test
    public void filterManagerSelectsReversesAndResetsLeagues() {
        // getInstance returns the shared singleton, so setAllDataNull first clears what other
        // tests left in it.
        MatchFilterManager manager = MatchFilterManager.getInstance();
        manager.setAllDataNull();
        Gson gson = new Gson();
        // data_id is a millisecond timestamp, as the server sends it.
        BasketballMatch nba = gson.fromJson("{\"data_id\": 1518340800000, \"l_cn_abbr\": \"美职篮\", \"date\": \"2026-01-02\"}", BasketballMatch.class);
        BasketballMatch euro = gson.fromJson("{\"data_id\": 1518340800001, \"l_cn_abbr\": \"欧篮联\", \"date\": \"2026-01-02\"}", BasketballMatch.class);
        // The list is given in euro, nba order, so filtered results show which match survived.
        manager.setNotStartedMatchList(new ArrayList<>(List.of(euro, nba)));
        List<Filter> leagues = new ArrayList<>(List.of(new LeagueFilter("美职篮"), new LeagueFilter("欧篮联")));
        manager.registerFilter(LeagueFilter.class, leagues);
        // Straight after registration every league filter counts as selected.
        assertTrue(manager.isFullSelected(LeagueFilter.class));

        // All leagues are cleared, then only the first, nba's league, is selected, so filterList
        // should keep only 1518340800000.
        manager.fullSelected(LeagueFilter.class, false);
        leagues.get(0).setSelected(true);
        manager.filterList(LeagueFilter.class);
        // The filtered list is waited for rather than read at once.
        Idle.until(() -> manager.getNotStartedFilterList().size() == 1);
        assertEquals(1518340800000L, manager.getNotStartedFilterList().get(0).getData_id());
        assertFalse(manager.isFullSelected(LeagueFilter.class));

        // reverseSelected flips each league, so only the second is selected and the filtered list
        // becomes euro alone, 1518340800001.
        manager.reverseSelected(LeagueFilter.class);
        manager.filterList(LeagueFilter.class);
        Idle.until(() -> manager.getNotStartedFilterList().get(0).getData_id() == 1518340800001L);
        assertEquals(1, manager.getNotStartedFilterList().size());

        // allFullSelected selects every league, and the list is read at once with both matches
        // back, without a wait.
        manager.allFullSelected(LeagueFilter.class);
        assertTrue(manager.isFullSelected(LeagueFilter.class));
        assertEquals(2, manager.getNotStartedFilterList().size());
        // Cleared again so the singleton's state does not carry into later tests.
        manager.setAllDataNull();
    }
}
