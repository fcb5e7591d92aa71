/*
 * Checks real-name verification from two entries. One is the account screen's row, which opens the
 * real-name web page for a signed-in user. The other is VerifyNameActivity's local form, whose
 * name and ID are kept in static fields of VerifyNameFragment and shown read-only when the screen
 * opens again. The helpers from WithdrawDepositActivityTest type into and click views of the
 * topmost visible fragment.
 */
package com.renvato.telvavex.bank;

import static com.renvato.telvavex.bank.WithdrawDepositActivityTest.click;
import static com.renvato.telvavex.bank.WithdrawDepositActivityTest.top;
import static com.renvato.telvavex.bank.WithdrawDepositActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.WebViewActivity;
import com.renvato.telvavex.bank.verifyName.VerifyNameFragment;
import com.renvato.telvavex.constant.URL;
import com.renvato.telvavex.user.AccountManagerActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Real-name verification, the account screen's web page and the local name form. */
@RunWith(RobolectricTestRunner.class)
public class VerifyNameActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Before
    public void notVerified() {
        // The name and ID live in static fields that outlive each activity, so they are cleared
        // before each test to start unverified.
        VerifyNameFragment.sName = null;
        VerifyNameFragment.sIdNum = null;
    }

    @Test
    public void accountEntryOpensTheRealNamePage() {
        TestBackend.signIn("13770000003", "secret123");
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        account.findViewById(R.id.ll_verify_name).performClick();
        // Idling runs the click's work so that the next started intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("实名认证", page.getTitle().toString());
        // The page loads the real-name URL directly.
        assertEquals(URL.REAL_INFO, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theNameIsKeptAndShownReadOnly() {
        VerifyNameActivity activity = Robolectric.buildActivity(VerifyNameActivity.class).setup().get();
        type(activity, R.id.et_name_input, "李四");
        type(activity, R.id.et_id_number_input, "110101199003074514");
        click(activity, R.id.btn_next);
        // Submitting the form stores the name and ID and finishes the screen.
        assertTrue(activity.isFinishing());

        VerifyNameActivity again = Robolectric.buildActivity(VerifyNameActivity.class).setup().get();
        View form = top(again).getView();
        EditText name = form.findViewById(R.id.et_name_input);
        assertEquals("李四", name.getText().toString());
        // With a stored name, the reopened form is prefilled, its name field is disabled and its
        // next button is invisible.
        assertFalse(name.isEnabled());
        assertEquals("110101199003074514", ((EditText) form.findViewById(R.id.et_id_number_input)).getText().toString());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.btn_next).getVisibility());
    }
}
