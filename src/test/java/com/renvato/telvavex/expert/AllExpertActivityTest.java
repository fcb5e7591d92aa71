/*
 * Tests the all-experts screen against TestBackend and provides helpers that other test classes
 * import. openFromHome launches MainActivity, clicks a header entry, checks the started Intent's
 * target, and builds that screen from the Intent. idle pumps the main looper while letting
 * background threads run in real time. list forces a full-screen layout so a RecyclerView has
 * child views. The first test reads the pager's three tab lists and follows a row to the expert
 * page; the second checks ExpertRankManager's two filters on a Gson-built list.
 */
package com.renvato.telvavex.expert;

import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.forecast.AlgorithmActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvato.telvavex.expert.rank.ExpertRankManager;
import com.renvato.telvavex.home.entity.Expert;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home header's more-experts entry opens the ranks and all experts; a row opens the expert. */
@RunWith(RobolectricTestRunner.class)
public class AllExpertActivityTest {

    /**
     * Runs once per class; the screens opened below load their data from this backend.
     */
    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * The class check comes before build, and the activity is built from the captured Intent so
     * its extras reach the new screen.
     */
    public static <T extends android.app.Activity> T openFromHome(int entry, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(entry).performClick();
        // ButterKnife's clicks stay disabled for every later test until its posted re-enable runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs twenty rounds of 100 ms looper time plus 50 ms real sleep, about 2 s virtual and 1 s
     * wall time. This lets answers from other threads post back and run; the final idle drains
     * whatever the last round posted.
     */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Exact 1080x1920 specs give the RecyclerView a phone-sized area, so it binds rows and
     * getChildAt returns views.
     */
    public static RecyclerView list(View page) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void ranksAndAllExpertsFromTheHomeHeader() {
        AllExpertActivity screen = openFromHome(R.id.ll_more, AllExpertActivity.class);
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        // Waits only on tab 2, the all-experts list; tabs 0 and 1 are asserted straight after, so
        // they must have loaded by the time tab 2 has three rows.
        waitFor(() -> list(((android.support.v4.app.Fragment) ((com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter) pager.getAdapter()).getItem(2)).getView()).getAdapter().getItemCount() == 3);
        RecyclerView hit = list(((android.support.v4.app.Fragment) ((com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter) pager.getAdapter()).getItem(0)).getView());
        assertEquals(3, hit.getAdapter().getItemCount());
        assertEquals("黄金赔率", ((TextView) hit.getChildAt(0).findViewById(R.id.tv_expert_name)).getText().toString());
        RecyclerView gain = list(((android.support.v4.app.Fragment) ((com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter) pager.getAdapter()).getItem(1)).getView());
        assertEquals(2, gain.getAdapter().getItemCount());
        RecyclerView all = list(((android.support.v4.app.Fragment) ((com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter) pager.getAdapter()).getItem(2)).getView());
        assertEquals(3, all.getAdapter().getItemCount());

        // The second row of the all-experts list starts AlgorithmActivity; only the Intent is
        // checked, the screen is not built.
        all.getChildAt(1).performClick();
        Intent expert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlgorithmActivity.class.getName(), expert.getComponent().getClassName());
    }

    @Test
    public void ranksKeepTheTopFourWithAPositiveValue() {
        // Gson parses the unquoted keys leniently. Ranks 1, 5, 0, 3, 4, 2 leave five positive
        // values, and the top four in descending order are 5, 4, 3, 2. Rates -5, 40, 90, 0, 0, 20
        // leave three positive values: 90, 40, 20.
        List<Expert> experts = new Gson().fromJson("[{rank: 1, last3D_profit_rate: -5}, {rank: 5, last3D_profit_rate: 40},"
                + " {rank: 0, last3D_profit_rate: 90}, {rank: 3, last3D_profit_rate: 0}, {rank: 4, last3D_profit_rate: 0},"
                + " {rank: 2, last3D_profit_rate: 20}]", new TypeToken<List<Expert>>() { }.getType());

        // Each call gets its own fresh copy of experts, so neither filter sees changes the other
        // makes to its argument.
        List<Expert> hit = ExpertRankManager.getTopHit(new ArrayList<>(experts));
        assertEquals(4, hit.size());
        assertEquals(5, hit.get(0).getRank());
        assertEquals(2, hit.get(3).getRank());

        List<Expert> gain = ExpertRankManager.getTopRate(new ArrayList<>(experts));
        assertEquals(3, gain.size());
        assertEquals(90, gain.get(0).getLast3D_profit_rate());
        assertEquals(20, gain.get(2).getLast3D_profit_rate());
    }
}
