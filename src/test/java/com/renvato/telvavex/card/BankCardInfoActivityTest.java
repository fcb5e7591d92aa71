/*
 * Robolectric test of the bank-card screen's fragment stack. It resets the static bank list and
 * verified name before each test, then opens the activity and clicks list rows to reach either a
 * card's detail or the add-card flow. It checks that the same list's adapter gains a row once
 * addCard finishes. The top and addCard helpers come from WithdrawDepositActivityTest.
 */
package com.renvato.telvavex.card;

import static com.renvato.telvavex.bank.WithdrawDepositActivityTest.addCard;
import static com.renvato.telvavex.bank.WithdrawDepositActivityTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.bankList.BankListFragment;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.card.detail.BankCardDetailFragment;
import com.renvato.telvavex.card.list.BankCardInfoListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bank card list, a card's detail, and adding a card from the list. */
@RunWith(RobolectricTestRunner.class)
public class BankCardInfoActivityTest {

    /**
     * These are static fields, so they outlive a test within one JVM. Clearing them gives each run
     * the same start, so counts such as 3 + 1 do not include cards an earlier test added.
     */
    @Before
    public void noCardsYet() {
        BankListFragment.sBanks.clear();
        VerifyNameFragment.sName = null;
        VerifyNameFragment.sIdNum = null;
    }

    /**
     * Scrolling alone does not bind rows, so the explicit measure and a 480x2000 layout let
     * findViewHolderForAdapterPosition return a holder. The idle after the click runs the fragment
     * change the click posted, before the caller inspects top(activity).
     */
    private static void clickRow(BankCardInfoActivity activity, int position) {
        RecyclerView list = top(activity).getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsACardAndAddsOne() {
        BankCardInfoActivity activity = Robolectric.buildActivity(BankCardInfoActivity.class).setup().get();
        RecyclerView list = top(activity).getView().findViewById(R.id.recyclerView);
        // The list holds three card rows plus one trailing row; position 3, clicked below, is that
        // extra row and leads to the add-card page.
        assertEquals(3 + 1, list.getAdapter().getItemCount());

        clickRow(activity, 0);
        assertTrue(top(activity) instanceof BankCardDetailFragment);
        assertEquals("中国建设银行", ((TextView) top(activity).getView().findViewById(R.id.tv_bank)).getText().toString());
        // Back pops the detail fragment, so the list fragment is on top again for the next click.
        activity.onBackPressed();
        assertTrue(top(activity) instanceof BankCardInfoListFragment);

        clickRow(activity, 3);
        assertEquals("下一步", ((TextView) top(activity).getView().findViewById(R.id.btn_next)).getText().toString());
        // After addCard, the RecyclerView fetched before the flow reports 4 + 1 rows. This shows
        // the existing list's adapter picked up the new card, while sBanks grows from 3 to 4.
        addCard(activity);
        assertTrue(top(activity) instanceof BankCardInfoListFragment);
        assertEquals(3 + 1, BankListFragment.sBanks.size());
        assertEquals(4 + 1, list.getAdapter().getItemCount());
    }
}
