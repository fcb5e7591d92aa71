/*
 * Tests the expert page against TestBackend. expertPage repeats the path home, more experts, first
 * all-experts row on each call, builds AlgorithmActivity from the started Intent, and waits for
 * its pager. The first test checks the header texts, both tab titles and contents, and that
 * following while signed out only shows a toast. The second signs in and toggles follow through
 * tapFollow, which retries because the signed-in session is shared by every test class in the JVM.
 */
package com.renvato.telvavex.forecast;

import static com.renvato.telvavex.expert.AllExpertActivityTest.idle;
import static com.renvato.telvavex.expert.AllExpertActivityTest.list;
import static com.renvato.telvavex.expert.AllExpertActivityTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.renvato.telvavex.user.UserTabTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.expert.AllExpertActivity;
import com.renvato.telvavex.model.User;
import com.telvavex.telvavex_android_framework.BaseFragmentPageAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An expert's page from the expert list: header, article and plan tabs, follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class AlgorithmActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Later test classes of this JVM start signed out. */
    @After
    public void signOut() {
        User.logOut();
    }

    /** The expert page of the all-experts grid's first expert, from the home header's 更多专家. */
    private static AlgorithmActivity expertPage() {
        AllExpertActivity experts = openFromHome(R.id.ll_more, AllExpertActivity.class);
        ViewPager pager = experts.findViewById(R.id.viewpager);
        // Tab 2 is the all-experts list; its first child is the expert whose name the header is
        // expected to show.
        list(((BaseFragmentPageAdapter) pager.getAdapter()).getItem(2).getView()).getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlgorithmActivity.class.getName(), started.getComponent().getClassName());
        AlgorithmActivity page = Robolectric.buildActivity(AlgorithmActivity.class, started).setup().get();
        // The wait stops as soon as the pager has an adapter; the extra idle then lets the tab
        // fragments fetch their lists.
        waitFor(() -> ((ViewPager) page.findViewById(R.id.viewpager)).getAdapter() != null);
        idle();
        return page;
    }

    private static String text(AlgorithmActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void headerArticlesAndPlansOfTheExpert() {
        // Signs out here as well as in @After, so the follow click further down meets no session.
        User.logOut();
        AlgorithmActivity page = expertPage();
        assertEquals("黄金赔率", text(page, R.id.author));
        assertEquals("介绍：以赔率变化预测赛果。", text(page, R.id.tv_desc));
        assertEquals("9连中", text(page, R.id.tv_history_long_shoot));

        ViewPager pager = page.findViewById(R.id.viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals("文章分析", tabs.getPageTitle(0));
        assertEquals("方案推荐", tabs.getPageTitle(1));
        // Fragments 0 and 1 of the fragment manager are read as the article and plan tabs, in
        // pager order. Waiting for children means the article rows are bound before the titles are
        // checked.
        waitFor(() -> list(page.getSupportFragmentManager().getFragments().get(0).getView()).getChildCount() > 0);
        RecyclerView articles = list(page.getSupportFragmentManager().getFragments().get(0).getView());
        // Every bound article title must contain the expert's name, so the list shows only this
        // expert's articles.
        for (int i = 0; i < articles.getChildCount(); i++) {
            assertTrue(((TextView) articles.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().contains("黄金赔率"));
        }
        pager.setCurrentItem(1);
        // Selecting the plan tab lets its fragment load; the wait ends once the plan list holds
        // three entries.
        waitFor(() -> list(page.getSupportFragmentManager().getFragments().get(1).getView()).getAdapter().getItemCount() == 3);

        // With no session, the click shows only the toast and the label keeps its unfollowed text.
        page.findViewById(R.id.ll_follow).performClick();
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", text(page, R.id.tv_follow));
    }

    @Test
    public void followAndUnfollowChangeTheButton() {
        // A user seeded in the backend; tapFollow signs in again with the same phone number and
        // password.
        TestBackend.signIn("13750000003", "secret3");
        AlgorithmActivity page = expertPage();
        assertEquals("关注", text(page, R.id.tv_follow));

        tapFollow(page, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A freshly opened page also reads the followed label, so the state comes from the backend
        // rather than only from the first page's button.
        assertEquals("已关注", text(expertPage(), R.id.tv_follow));

        tapFollow(page, "关注");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the follow button until it reads label: late answers to screens of earlier test
     * classes in this JVM may swap the signed-in session, so each try signs in afresh.
     */
    private static void tapFollow(AlgorithmActivity page, String label) {
        // Stops as soon as the label matches, after at most three clicks; the assert below fails
        // if three were not enough. Resetting toasts before each click makes the wait see only
        // this click's answer.
        for (int i = 0; i < 3 && !text(page, R.id.tv_follow).equals(label); i++) {
            TestBackend.signIn("13750000003", "secret3");
            ShadowToast.reset();
            page.findViewById(R.id.ll_follow).performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null);
        }
        assertEquals(label, text(page, R.id.tv_follow));
    }
}
