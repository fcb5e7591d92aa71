/*
 * Exercises the page nested in the match detail's odds tab: its volume list, its paid trend chart
 * behind a buy view, the login redirect, the help screen and the chart view's touch handling.
 * These fragments sit in child fragment managers several levels deep. find searches that tree
 * recursively by tag, and page waits until a fragment tagged with the given class name is added.
 * The paid path first funds the signed-in wallet through the charge API and WalletTest.noticePaid,
 * then buys through PayDialog and checks the balance. Reflection reads private fields of the MVP
 * bases and of LinechartView.
 */
package com.renvato.telvavex.match;

import static com.renvato.telvavex.article.ArticleTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.betfair.LinechartView;
import com.renvato.telvavex.match.betfair.betfairInfo.BetfairInfoActivity;
import com.renvato.telvavex.match.betfair.dataandtrendchart.data.BetfairDataFragment;
import com.renvato.telvavex.match.betfair.dataandtrendchart.trendchart.BetfairTrendChartFragment;
import com.renvato.telvavex.match.betfair.freeorbuy.FreeOrBuyFragment;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.pay.PayDialog;
import com.renvato.telvavex.pay.WalletTest;
import com.renvato.telvavex.user.LoginActivity;
import com.renvato.telvavex.model.User;
import com.telvavex.telvavex_android_framework.presenter.BasePresenterImpl;
import com.telvavex.telvavex_android_framework.view.BaseMvpFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Betfair page of the match detail's odds tab, its paid trend chart and its help. */
@RunWith(RobolectricTestRunner.class)
public class BetfairTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** The detail of match 101 as its plan's row opens it, on the odds tab's Betfair page. */
    static MatchDetailActivity betfairPage() {
        // Opens match 101's detail as plan 1's row would, selects TAB_ODDS, then selects page 1 of
        // the odds fragment's inner pager. Idling after each step creates the fragments before the
        // next step needs them.
        MatchDetailActivity detail = MatchDetailActivityTest.open(MatchDetailActivityTest.plan(1), null);
        detail.viewpager.setCurrentItem(MatchDetailActivity.TAB_ODDS);
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) detail.oddsFragment.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** The view of the Betfair page's child of that class, once it is added. */
    static View page(MatchDetailActivity detail, Class<?> child) {
        // Depends on each child fragment being added with its class name as its tag. The lookup
        // runs once inside the wait and once more for the result.
        idleUntil(() -> find(detail.getSupportFragmentManager(), child.getName()) != null);
        return find(detail.getSupportFragmentManager(), child.getName()).getView();
    }

    /** The fragment of that tag in this manager or in a child manager of one of its fragments. */
    private static Fragment find(FragmentManager manager, String tag) {
        // Depth-first: a direct match in this manager wins. Otherwise the child manager of each
        // added, non-null fragment is searched until one returns a result. Fragments that are not
        // added are skipped.
        Fragment found = manager.findFragmentByTag(tag);
        for (Fragment fragment : manager.getFragments()) {
            if (found == null && fragment != null && fragment.isAdded()) {
                found = find(fragment.getChildFragmentManager(), tag);
            }
        }
        return found;
    }

    @Test
    public void betfairPageShowsTheVolumesForHomeDrawAndAway() throws ReflectiveOperationException {
        User.logOut();
        MatchDetailActivity detail = betfairPage();
        View data = page(detail, BetfairDataFragment.class);
        RecyclerView volumes = data.findViewById(R.id.recyclerView);
        // Waits for three rows, one for each outcome, then idles once more so the RecyclerView has
        // laid out the child views that getChildAt reads.
        idleUntil(() -> volumes.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < volumes.getChildCount(); i++) {
            rows.append(((TextView) volumes.getChildAt(i).findViewById(R.id.tv_result)).getText()).append(' ')
                    .append(((TextView) volumes.getChildAt(i).findViewById(R.id.tv_total_volume)).getText()).append('\n');
        }
        assertEquals("胜 5860000\n平 2440000\n负 1820000\n", rows.toString());

        // Its view gone, the page's presenter lets go of it, as every MVP base does.
        Fragment page = find(detail.getSupportFragmentManager(), BetfairDataFragment.class.getName());
        // commitNow detaches synchronously, destroying the page's view. The presenter's view
        // field, read by reflection, must then be null.
        page.getFragmentManager().beginTransaction().detach(page).commitNow();
        Object presenter = field(BaseMvpFragment.class, "presenter").get(page);
        assertNull(field(BasePresenterImpl.class, "view").get(presenter));
    }

    /**
     * Makes a private field readable. getDeclaredField finds only fields declared on that exact
     * class, so the base class that declares the field is passed, not a subclass.
     */
    private static java.lang.reflect.Field field(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void trendChartShowsTheBuyViewUntilBoughtThenItsPoints() throws java.io.IOException, ReflectiveOperationException {
        TestBackend.signIn("13760000201", "secret1");
        java.util.Map<String, Object> fields = new java.util.HashMap<>();
        // Charges the wallet and marks the charge paid before the page opens, so the purchase
        // below can be paid from the balance checked at the end.
        fields.put("amount", 4900f);
        fields.put("channel", "wx");
        WalletTest.noticePaid(com.google.gson.JsonParser.parseString(
                Network.getTelvaVexApi().charge(fields).blockingFirst().data.toString()).getAsJsonObject());

        MatchDetailActivity detail = betfairPage();
        page(detail, BetfairDataFragment.class).findViewById(R.id.ll_trendchart).performClick();
        View buy = page(detail, FreeOrBuyFragment.class);
        idleUntil(buy::isShown);
        buy.findViewById(R.id.tv_free_or_buy).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("必发数据", ((TextView) pay.findViewById(R.id.pay_good_name)).getText().toString());
        pay.findViewById(R.id.btn_ok).performClick();

        // After payment the buy view hides, and the chart fragment fills in its three outcome
        // figures.
        idleUntil(() -> !buy.isShown());
        View chart = page(detail, BetfairTrendChartFragment.class);
        TextView win = chart.findViewById(R.id.tv_win_data);
        idleUntil(() -> "58".contentEquals(win.getText()));
        assertEquals("24 18", ((TextView) chart.findViewById(R.id.tv_flat_data)).getText() + " "
                + ((TextView) chart.findViewById(R.id.tv_lose_data)).getText());
        assertEquals(4300, Network.getTelvaVexApi().getUserDetail().blockingFirst().data.walletAmount);

        // The seeded points are 3, 6 and 9 hours older than the newest: the 12-hour window takes them all.
        chart.findViewById(R.id.tv_time_twelve).performClick();
        // Runs the click debouncer's re-enable, which later tests' clicks need.
        shadowOf(Looper.getMainLooper()).idle();
        LinechartView line = chart.findViewById(R.id.lcv_trendchart);
        line.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        // The chart is drawn onto a 400x300 bitmap before timeSpan is read. The expected 9 * 3600
        // + 1 = 32401 is the 9-hour spread of the seeded points in seconds, plus one.
        assertEquals(9 * 3600 + 1, field(LinechartView.class, "timeSpan").getFloat(line), 0);
    }

    @Test
    public void signedOutBuyGoesToLoginAndTheHelpOpensOnTheAskedPage() {
        User.logOut();
        MatchDetailActivity detail = betfairPage();
        page(detail, BetfairDataFragment.class).findViewById(R.id.ll_trendchart).performClick();
        View buy = page(detail, FreeOrBuyFragment.class);
        buy.findViewById(R.id.tv_free_or_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // When signed out, the buy click starts LoginActivity instead of opening a pay dialog.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        buy.findViewById(R.id.iv_info).performClick();
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // BetfairInfoActivity is built from the intent the info icon started, and it must open on
        // pager page 1.
        BetfairInfoActivity info = Robolectric.buildActivity(BetfairInfoActivity.class, help).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) info.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void theTrendChartTakesATouchBeforeItsPointsArrive() {
        LinechartView chart = new LinechartView(RuntimeEnvironment.getApplication());
        // A new chart with no points set must still accept ACTION_DOWN by returning true, so the
        // gesture's later events would be delivered to it.
        assertTrue(chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
