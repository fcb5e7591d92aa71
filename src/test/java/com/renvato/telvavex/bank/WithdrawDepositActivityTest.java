/*
 * Walks the withdrawal flow of WithdrawDepositActivity, whose steps are fragments stacked in one
 * activity. Without a card, it goes through the name, card number and phone steps before the
 * amount form, and with a card, the card row opens the card list. The card, the verified name and
 * trading records are kept in static fields, and the card and name ones are cleared before each
 * test. top, click and type idle the main looper and then act on the visible fragment, and other
 * tests in this package reuse them.
 */
package com.renvato.telvavex.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.bank.bankList.BankListFragment;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.bank.verifyPhone.VerifyPhoneFragment;
import com.renvato.telvavex.bank.withdrawComplete.WithDrawCompleteFragment;
import com.renvato.telvavex.bank.withdrawMoney.WithdrawMoneyFragment;
import com.renvato.telvavex.card.add.CardAddFragment;
import com.renvato.telvavex.pay.history.list.TradingRecord;
import com.renvato.telvavex.pay.history.list.TradingRecordListFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing to a bank card, adding the first card on the way. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositActivityTest {

    @Before
    public void noCardYet() {
        WithdrawMoneyFragment.sBank = null;
        VerifyNameFragment.sName = null;
        VerifyNameFragment.sIdNum = null;
    }

    /** The view of the fragment on top of the stack (the ones below are hidden). */
    public static Fragment top(FragmentActivity activity) {
        // Idling first lets pending fragment transactions commit, so the search sees the current
        // stack.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Searching from the end finds the most recently added visible fragment, since hidden
        // fragments below it report isVisible as false.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i);
            }
        }
        throw new AssertionError("no fragment shows");
    }

    public static View click(FragmentActivity activity, int id) {
        View view = top(activity).getView().findViewById(id);
        view.performClick();
        // Idling after the click lets any fragment change it causes take effect before the caller
        // looks at the top fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    public static void type(FragmentActivity activity, int id, String text) {
        ((EditText) top(activity).getView().findViewById(id)).setText(text);
    }

    /** Name and ID, card number, then phone and code: returns to where the flow started. */
    public static void addCard(FragmentActivity activity) {
        assertTrue(top(activity) instanceof VerifyNameFragment);
        type(activity, R.id.et_name_input, "张三");
        type(activity, R.id.et_id_number_input, "110101199003074514");
        click(activity, R.id.btn_next);
        assertTrue(top(activity) instanceof CardAddFragment);
        assertEquals("张三", ((TextView) top(activity).getView().findViewById(R.id.tv_name_input)).getText().toString());
        // On the card step, the card number goes into a field that reuses the id
        // et_id_number_input.
        type(activity, R.id.et_id_number_input, "6217000010001234567");
        click(activity, R.id.btn_next);
        assertTrue(top(activity) instanceof VerifyPhoneFragment);
        // The bank shown must match the card number typed.
        assertEquals("中国建设银行", ((TextView) top(activity).getView().findViewById(R.id.tv_bank)).getText().toString());
        type(activity, R.id.et_phone_input, "13770000001");
        click(activity, R.id.btn_get_verify_code);
        type(activity, R.id.et_verify_code_input, "1234");
        // The next button must be enabled when clicked, and that click ends the flow and returns
        // to the step where it started.
        assertTrue(click(activity, R.id.btn_next).isEnabled());
    }

    @Test
    public void withdrawsToANewCard() {
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        // With no card, the add-card row starts the flow at the name step.
        click(activity, R.id.vs_add_bank_inflatedId);
        addCard(activity);

        Fragment withdraw = top(activity);
        assertTrue(withdraw instanceof WithdrawMoneyFragment);
        // The label ends with the card number's last four digits: 6217000010001234567 gives 1234.
        assertEquals("尾号为1234储蓄卡", ((TextView) withdraw.getView().findViewById(R.id.tv_bank_last_num)).getText().toString());
        // Once a card exists, the add row is gone.
        assertEquals(View.GONE, withdraw.getView().findViewById(R.id.vs_add_bank_inflatedId).getVisibility());
        type(activity, R.id.et_input_money, "100");
        click(activity, R.id.btn_submit);

        assertTrue(top(activity) instanceof WithDrawCompleteFragment);
        // The withdrawal is recorded as the last detail of the last record group in the static
        // trading list.
        List<TradingRecord.PayHistoryDetail> records = TradingRecordListFragment.sTradingList
                .get(TradingRecordListFragment.sTradingList.size() - 1).getPayHistoryDetailList();
        TradingRecord.PayHistoryDetail last = records.get(records.size() - 1);
        assertEquals("提现-中国建设银行", last.getPlanName());
        click(activity, R.id.btn_confirm);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withACardTheRowOpensTheCardList() {
        // Putting a card in the static fields before the screen opens makes it show the card row
        // instead of the add row.
        WithdrawMoneyFragment.sBank = new com.renvato.telvavex.bank.withdrawMoney.entity.Bank("中国建设银行", "1234");
        BankListFragment.sBanks.add(WithdrawMoneyFragment.sBank);
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        click(activity, R.id.vs_bank_inflatedId);
        assertTrue(top(activity) instanceof BankListFragment);
    }

    @Test
    public void theCodeNeedsAMobileNumber() {
        WithdrawDepositActivity activity = Robolectric.buildActivity(WithdrawDepositActivity.class).setup().get();
        // With a stored name, the click skips the name and card steps and opens straight at phone
        // verification.
        VerifyNameFragment.sName = "张三";
        click(activity, R.id.vs_add_bank_inflatedId);
        assertTrue(top(activity) instanceof VerifyPhoneFragment);
        // A five-digit number is rejected with a toast, and the button keeps its label, so no
        // countdown has started.
        type(activity, R.id.et_phone_input, "12345");
        View getCode = click(activity, R.id.btn_get_verify_code);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) getCode).getText().toString());
        type(activity, R.id.et_phone_input, "13770000002");
        click(activity, R.id.btn_get_verify_code);
        // After a valid number, two seconds of looper time run the countdown, and the label then
        // ends with the seconds-remaining suffix.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(((TextView) getCode).getText().toString().endsWith("秒后重新获取"));
    }
}
