/*
 * Robolectric tests of the tips tab on the match detail screen: its sections, the forecast block
 * and related articles. sections waits until the tab's view is attached and has either section
 * children or a visible third child, which the tests treat as the empty view, and then collects
 * each section's title. Each test first signs in or out, because whether the forecast shows
 * depends on the user, and then opens a plan's match. The tests check the section titles and the
 * forecast texts, check that clicking an article opens ArticleDetailActivity, and check that a
 * PaySuccessEvent posted on the default EventBus rebuilds the sections in place.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.match.MatchDetailActivityTest.open;
import static com.renvato.telvavex.match.MatchDetailActivityTest.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.event.PaySuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tips tab, its forecast gate and related articles. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTipsFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The tips tab once its answer is in: the titles of its sections. */
    static List<String> sections(MatchDetailTipsFragment tips) {
        // The wait needs the container attached and then either at least one section or the root's
        // third child visible, so it ends for both a filled and an empty answer.
        Idle.until(() -> tips.getView() != null && tips.getView().findViewById(R.id.tips_container).getParent() != null
                && (tips.tipsContainer.getChildCount() > 0 || ((ViewGroup) tips.getView()).getChildAt(2).getVisibility() == View.VISIBLE));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tips.tipsContainer.getChildCount(); i++) {
            TextView title = tips.tipsContainer.getChildAt(i).findViewById(R.id.tv_title);
            // Children without a tv_title are skipped, so only titled sections are listed.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTipsForecastAndRelatedArticles() {
        TestBackend.signIn("13740000001", "123456");
        TicketInfo plan = plan(2);
        // Opens the plan's second match and passes the plan itself, where the other tests pass
        // null.
        MatchDetailTipsFragment tips = open(plan.matchList.get(1), plan).tipsFragment;

        List<String> titles = sections(tips);
        assertEquals("[比赛推荐, 胜负提点, 相关文章]", titles.toString());
        assertEquals(View.VISIBLE, tips.forecastContainer.getVisibility());
        assertEquals("主胜 1.45", tips.tvPrediction1.getText().toString());
        assertEquals("让平 3.45", tips.tvPrediction2.getText().toString());
        assertEquals("初盘算法", tips.forecastAlgorithm.getText().toString());

        // The last child is the fallback if no section is titled 相关文章; the loop replaces it with
        // the titled one.
        View section = tips.tipsContainer.getChildAt(tips.tipsContainer.getChildCount() - 1);
        for (int i = 0; i < tips.tipsContainer.getChildCount(); i++) {
            TextView title = tips.tipsContainer.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().equals("相关文章")) section = tips.tipsContainer.getChildAt(i);
        }
        RecyclerView articles = section.findViewById(R.id.recyclerView);
        // The articles list fills in after the sections, so a further wait for its single row is
        // needed.
        Idle.until(() -> articles.getChildCount() == 1);
        assertEquals("初盘算法：皇马稳胆解析", ((TextView) articles.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        articles.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void buyingAnArticleReloadsTheTipsInPlace() {
        TestBackend.signIn("13740000001", "123456");
        TicketInfo plan = plan(2);
        MatchDetailTipsFragment tips = open(plan.matchList.get(1), plan).tipsFragment;
        assertEquals("[比赛推荐, 胜负提点, 相关文章]", sections(tips).toString());
        int children = tips.tipsContainer.getChildCount();
        // Kept as a marker: it leaves the container once the old sections are removed.
        View firstTip = tips.tipsContainer.getChildAt(1);

        // Posting the event alone triggers the reload; no payment flow runs in this test.
        EventBus.getDefault().post(new PaySuccessEvent(new Article(6003)));
        // Two waits: the first until the old sections go, shown by the marker leaving or the count
        // changing, and the second until the reload reaches at least the earlier count. A single
        // wait on the count could pass before the removal.
        Idle.until(() -> firstTip.getParent() == null || tips.tipsContainer.getChildCount() != children);
        Idle.until(() -> tips.tipsContainer.getChildCount() >= children);
        assertEquals("[比赛推荐, 胜负提点, 相关文章]", sections(tips).toString());
        assertEquals(children, tips.tipsContainer.getChildCount());
    }

    @Test
    public void forecastShowsOnlyToASignedInUserBeforeTheMatchEnds() {
        User.logOut();
        // Signed out, the recommendation section still shows but the forecast block is hidden.
        MatchDetailTipsFragment signedOut = open(plan(1), null).tipsFragment;
        assertTrue(sections(signedOut).contains("比赛推荐"));
        assertEquals(View.GONE, signedOut.forecastContainer.getVisibility());

        TestBackend.signIn("13740000001", "123456");
        // Signed in, but plan 4's match has ended, which also hides the forecast.
        MatchDetailTipsFragment ended = open(plan(4), null).tipsFragment;
        assertTrue(sections(ended).contains("比赛推荐"));
        assertEquals(View.GONE, ended.forecastContainer.getVisibility());
    }

    @Test
    public void aMatchWithoutTipsShowsTheEmptyView() {
        MatchDetailTipsFragment tips = open(plan(3), null).tipsFragment;

        // No sections at all, with the empty view shown in their place.
        assertEquals("[]", sections(tips).toString());
        assertEquals(View.VISIBLE, ((ViewGroup) tips.getView()).getChildAt(2).getVisibility());
    }
}
