/*
 * Drives WorldCupActivity under Robolectric against the backend started once per class, then
 * checks its three tabs in turn. Each tab fragment is found among the support fragment manager's
 * fragments by its class. shown reads the data list behind a tab's recycler view, whichever of the
 * two adapter bases that view uses. The pager is switched to index 1 and then 2 before the
 * schedule and standings tabs are awaited, so their data is expected only after selection.
 */
package com.renvato.telvavex.home.worldcup;

import static com.renvato.telvavex.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleListFragment;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.match.entity.TicketInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The World Cup hub's tabs show its articles, its 2018 schedule and its group tables. */
@RunWith(RobolectricTestRunner.class)
public class WorldCupActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Reads the backing list of the recyclerView in the tab's view. Any adapter that is not a
     * BaseRecyclerAdapter is cast to BaseQuickAdapter, so a third adapter type fails here with
     * ClassCastException. The tab's view must already exist.
     */
    private static List<?> shown(Fragment tab) {
        RecyclerView.Adapter adapter = ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter();
        return adapter instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter) adapter).getData() : ((BaseQuickAdapter) adapter).getData();
    }

    @Test
    public void tabsShowArticlesScheduleAndStandings() {
        WorldCupActivity activity = Robolectric.buildActivity(WorldCupActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // findFirst().get() throws NoSuchElementException if the activity added no fragment of
        // that class, which fails the test before any wait.
        Fragment articles = tabs.stream().filter(f -> f instanceof ArticleListFragment).findFirst().get();
        Fragment schedule = tabs.stream().filter(f -> f instanceof ScheduleFragment).findFirst().get();
        Fragment standings = tabs.stream().filter(f -> f instanceof IntegralFragment).findFirst().get();

        // 推荐: the articles tagged 世界杯.
        waitFor(() -> !shown(articles).isEmpty());
        assertEquals("世界杯揭幕战：东道主俄罗斯迎战沙特", ((Article) shown(articles).get(0)).title);

        // 赛程: the matches of 2018-06-14 to 07-15 by day.
        pager.setCurrentItem(1, false);
        waitFor(() -> !shown(schedule).isEmpty());
        List<String> homeTeams = new ArrayList<>();
        // The schedule list can hold items of other types. Only TicketInfo entries contribute a
        // home team, kept in list order, so the assertion checks both the set of matches and their
        // order.
        for (Object item : shown(schedule)) {
            if (item instanceof TicketInfo) {
                homeTeams.add(((TicketInfo) item).getMatch().homeTeamName);
            }
        }
        assertEquals(List.of("俄罗斯", "埃及", "葡萄牙"), homeTeams);

        // 积分: each group's table, best first.
        pager.setCurrentItem(2, false);
        waitFor(() -> !shown(standings).isEmpty());
        // Groups are read in list order, so index 0 must be the first group's table and its team 0
        // the leader, with score "3" as a string.
        IntegralData groupA = (IntegralData) shown(standings).get(0);
        assertEquals("A组", groupA.getGroup());
        assertEquals("俄罗斯", groupA.getTeamList().get(0).getCn_abbr());
        assertEquals("3", groupA.getTeamList().get(0).getScore());
        assertEquals(4, groupA.getTeamList().size());
        assertEquals("B组", ((IntegralData) shown(standings).get(1)).getGroup());
    }
}
