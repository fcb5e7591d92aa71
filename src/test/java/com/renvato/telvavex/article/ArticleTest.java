/*
 * Exercises the article tab, article details, following an author, paid articles and a special
 * column against the shared test backend under Robolectric. Network answers arrive on other
 * threads, so checks wait through idleUntil, which idles the main looper in 100 ms steps for at
 * most 10 s. The helpers build a main screen and find its ArticleHomeFragment, open an article
 * from the intent ArticleDetailActivity.start records, and gather row or view texts into
 * newline-joined strings. Tests log out or sign in first because the current user carries over
 * between tests.
 */
package com.renvato.telvavex.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.event.ExpertListRefreshEvent;
import com.renvato.telvavex.forecast.AlgorithmActivity;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.pay.CreateOrderLoadingDialog;
import com.renvato.telvavex.user.LoginActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The article tab, an article, a special column. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Idles the main looper until done holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        // The 10 s deadline bounds the wait, so a condition that never holds ends the loop instead
        // of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The condition is checked once more after the loop, so a timeout surfaces as a failed
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    /** The article tab of a new main screen, shown by its tab button. */
    public static View articleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab click is what shows the article fragment, so the fragment is searched for only
        // after the looper has run that click.
        main.findViewById(R.id.tab_article).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleHomeFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no article tab");
    }

    /** The titles a list shows, one per row. */
    public static String titles(RecyclerView list) {
        StringBuilder titles = new StringBuilder();
        // Only attached children are read, so the list must be laid out. A row without tv_title
        // still adds an empty line, which keeps one line per row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            titles.append(title == null ? "" : title.getText()).append('\n');
        }
        return titles.toString();
    }

    /** What a pull on layout does once the gesture ends: calls its refresh listener. */
    static void refresh(SwipeRefreshLayout layout) {
        try {
            // The listener is private, and calling it directly runs the same code a finished pull
            // gesture would, without simulating touches.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void articleTabListsTheCategoriesAndTheColumnStripAndMarksReadArticles() {
        User.logOut();
        View tab = articleTab();
        RecyclerView strip = tab.findViewById(R.id.recyclerView);
        // The column strip is done when it shows 2 cards. The pager's first page holds the
        // all-articles list, which is done at 6 rows.
        idleUntil(() -> strip.getAdapter().getItemCount() == 2);
        ViewPager pager = tab.findViewById(R.id.viewpager);
        RecyclerView all = pager.getChildAt(0).findViewById(R.id.recyclerView);
        idleUntil(() -> all.getAdapter().getItemCount() == 6);
        // The message argument prints every title when the prefix doesn't match.
        assertTrue(titles(all), titles(all).startsWith("[不中包退] 黄金赔率：曼城主场力擒切尔西\n初盘算法：皇马稳胆解析\n"));

        // A pull to refresh (the gesture ends in the layout's listener) reloads the strip, then the list.
        List<?> cards = ((BaseRecyclerAdapter<?>) strip.getAdapter()).getData();
        // Both data lists are captured before the refresh, because a new list object, compared by
        // identity, proves each list was reloaded rather than only redrawn.
        List<?> rows = ((BaseRecyclerAdapter<?>) all.getAdapter()).getData();
        refresh((SwipeRefreshLayout) all.getParent());
        idleUntil(() -> ((BaseRecyclerAdapter<?>) strip.getAdapter()).getData() != cards);
        idleUntil(() -> ((BaseRecyclerAdapter<?>) all.getAdapter()).getData() != rows);
        assertTrue(titles(all), titles(all).startsWith("[不中包退] 黄金赔率：曼城主场力擒切尔西\n"));

        // The second row is article 6002. Opening its detail screen marks it read, and the list
        // shows this by selecting that row's title but not the first row's.
        all.getChildAt(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(6002, ((Article) detail.getSerializableExtra(ArticleDetailActivity.EXTRA_ARTICLE)).id);
        Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup();
        // A short idle lets the read mark reach the list before the rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(all.getChildAt(1).findViewById(R.id.tv_title).isSelected());
        assertTrue(!all.getChildAt(0).findViewById(R.id.tv_title).isSelected());

        ((android.support.design.widget.TabLayout) tab.findViewById(R.id.tabs)).getTabAt(2).select();
        RecyclerView essence = pager.getChildAt(2).findViewById(R.id.recyclerView);
        idleUntil(() -> essence.getAdapter().getItemCount() == 1);
        assertEquals("初盘算法：皇马稳胆解析\n", titles(essence));
    }

    @Test
    public void aRefreshBeforeTheFirstLoadBuildsThePagesAndTheViewCanBeMadeAgain() throws ReflectiveOperationException {
        // A new bus, so the event reaches this test's screen alone, not those of earlier tests.
        new com.renvato.telvavex.user.UserTabTest().freshEventBus();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The article fragment exists as soon as the main screen is set up, even though its tab
        // has never been shown.
        ArticleHomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleHomeFragment) home = (ArticleHomeFragment) fragment;
        }
        // The tab was never shown, so no load has built its pages yet.
        EventBus.getDefault().post(new ExpertListRefreshEvent());
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // The event makes the fragment load. Its pager adapter appears only after that, with 4
        // pages, which is why the wait also checks for null.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        FragmentManager manager = main.getSupportFragmentManager();
        // Detaching destroys the fragment's view and attaching creates it again, and after that
        // round trip the fragment must still be registered on the bus.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(home));
    }

    /** The article screen as ArticleDetailActivity.start opens it for article id, once its content arrived. */
    static ArticleDetailActivity openArticle(int id) {
        // start only records an intent, and the activity is then built from it.
        ArticleDetailActivity.start(RuntimeEnvironment.getApplication(), new Article(id));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_article_title);
        // An empty title means the article's answer hasn't arrived yet.
        idleUntil(() -> title.getText().length() > 0);
        return detail;
    }

    /** The texts of the views of id under root, one per line. */
    static String texts(View root, int id) {
        StringBuilder texts = new StringBuilder();
        if (root.getId() == id && root instanceof TextView) {
            texts.append(((TextView) root).getText()).append('\n');
        }
        // Recurses depth-first, so the texts come out in layout order.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                texts.append(texts(((android.view.ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts.toString();
    }

    @Test
    public void articleShowsItsContentAuthorPlanRecordAndRelatedArticles() {
        User.logOut();
        ArticleDetailActivity detail = openArticle(6003);
        // android.R.id.content is the root of the activity's own views, and texts searches under
        // it.
        View screen = detail.findViewById(android.R.id.content);
        assertEquals("黄金赔率：今日英超免费推荐", ((TextView) detail.findViewById(R.id.tv_article_title)).getText().toString());
        // The article body is loaded into the WebView as data with a base URL, not as a page URL.
        assertEquals("<p>主胜赔率一路走低，看好曼城。</p>", shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertEquals("黄金赔率", ((TextView) detail.findViewById(R.id.author)).getText().toString());
        assertEquals("5连红", ((TextView) detail.findViewById(R.id.tv_recent_long_shoot)).getText().toString());
        // Three section headers, then two related article titles, must appear in this order.
        assertEquals("本期方案\n近期战绩\n相关推荐\n", texts(screen, R.id.tv_sub_title));
        assertEquals("[不中包退] 黄金赔率：曼城主场力擒切尔西\n黄金赔率：国米主场复盘\n", texts(screen, R.id.tv_title));

        // The share menu item opens a share bottom sheet dialog.
        shadowOf(detail).clickMenuItem(R.id.action_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.renvato.telvavex.manger.ShareBottomSheetDialog);

        // The author's avatar opens that expert's page, with its header.
        detail.findViewById(R.id.author_avatar).performClick();
        // The avatar's click records an intent for AlgorithmActivity. Building that activity loads
        // the expert header whose description the test waits for.
        AlgorithmActivity expert = Robolectric.buildActivity(AlgorithmActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        idleUntil(() -> ((TextView) expert.findViewById(R.id.tv_desc)).getText().toString().equals("介绍：以赔率变化预测赛果。"));
    }

    @Test
    public void followingTheAuthorNeedsASignInAndTogglesTheButton() {
        User.logOut();
        ArticleDetailActivity detail = openArticle(6003);
        detail.findViewById(R.id.ll_follow).performClick();
        // While logged out, a follow click only shows a toast asking the user to sign in.
        assertEquals("请先登录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        TestBackend.signIn("13760000002", "secret1");
        // The screen is reopened after signing in so that it loads the follow state for the
        // signed-in user.
        detail = openArticle(6003);
        TextView follow = detail.findViewById(R.id.tv_follow);
        assertEquals("关注", follow.getText().toString());
        detail.findViewById(R.id.ll_follow).performClick();
        idleUntil(() -> "已关注".contentEquals(follow.getText()));
        // A newly opened screen reads the follow state from the backend, which proves the follow
        // was stored and not only shown.
        assertEquals("已关注", ((TextView) openArticle(6003).findViewById(R.id.tv_follow)).getText().toString());
        // A second click on the first screen undoes the follow.
        detail.findViewById(R.id.ll_follow).performClick();
        idleUntil(() -> "关注".contentEquals(follow.getText()));
    }

    @Test
    public void paidArticleOpensThroughLoginThenThePayDialogAndItsContentIsWithheld() {
        User.logOut();
        // The anonymous subclass marks the article as for sale. While logged out, start opens
        // LoginActivity instead of the article.
        ArticleDetailActivity.start(RuntimeEnvironment.getApplication(), new Article(6001) {{ forSale = 1; }});
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        TestBackend.signIn("13760000001", "secret1");
        ArticleDetailActivity.start(RuntimeEnvironment.getApplication(), new Article(6001) {{ forSale = 1; }});
        // Once signed in, a paid article starts order creation behind a loading dialog and starts
        // no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateOrderLoadingDialog);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // When the screen is built directly, bypassing start, it still loads the title, but the
        // paid article's body comes back empty.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra(ArticleDetailActivity.EXTRA_ARTICLE, new Article(6001))).setup().get();
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_article_title)).getText().length() > 0);
        assertEquals("", shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void specialColumnListsItsExpertsArticles() {
        SpecialColumnActivity column = Robolectric.buildActivity(SpecialColumnActivity.class,
                new Intent().putExtra("type", "黄金赔率").putExtra("title", "黄金赔率")).setup().get();
        RecyclerView list = column.findViewById(R.id.recyclerView);
        // This expert's column holds 3 articles. The extra idle lets the rows bind before their
        // titles are read.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[不中包退] 黄金赔率：曼城主场力擒切尔西\n黄金赔率：今日英超免费推荐\n黄金赔率：国米主场复盘\n", titles(list));
    }
}
