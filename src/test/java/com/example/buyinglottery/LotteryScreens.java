package com.example.buyinglottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.buyinglottery.lottery.detail.LotteryCombinationActivity;
import com.example.buyinglottery.lottery.list.BuyingLotteryActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the lottery module's tests do as a user: wait for answers, find rows, go on to the next screen. */
public final class LotteryScreens {
    private LotteryScreens() {
    }

    /** Idles the main looper until done holds (network answers come on other threads), 10 s at most. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lottery screen with its page of the given tab shown and loaded. */
    public static RecyclerView openTab(BuyingLotteryActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.vp_lottery);
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pager.getChildAt(tab).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return list;
    }

    /** The shown row of list that holds text, after laying the whole list out. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Every text the view shows, "|" after each. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * Opens the lottery screen on the football tab, clicks each option view of the row of each
     * match number ("周二002", R.id.win, ...) and OK, and shows the combination screen it opens.
     */
    public static LotteryCombinationActivity combination(Object... numbersAndOptions) {
        BuyingLotteryActivity activity = Robolectric.buildActivity(BuyingLotteryActivity.class).setup().get();
        RecyclerView list = openTab(activity, 0);
        for (int i = 0; i < numbersAndOptions.length; i += 2) {
            row(list, (String) numbersAndOptions[i]).findViewById((Integer) numbersAndOptions[i + 1]).performClick();
        }
        activity.<ViewPager>findViewById(R.id.vp_lottery).getChildAt(0).findViewById(R.id.btn_ok).performClick();
        LotteryCombinationActivity combination = next(LotteryCombinationActivity.class);
        waitFor(() -> texts(combination.findViewById(R.id.expected)).contains("元"));
        return combination;
    }

    /** The activity the app started last, which must be a type, created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
