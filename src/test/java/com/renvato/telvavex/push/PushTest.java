/*
 * Feeds push messages to the handlers the app has set on the push SDK's PushAgent, and to
 * MipushActivity as the vendor channel opens it. The tests then check which screen starts or what
 * gets saved. Before each test the EventBus is replaced and pending started activities are
 * cleared, so nextStarted sees only what the message under test started. A message of type art
 * with a numeric id opens ArticleDetailActivity. Otherwise the notification handler opens nothing
 * and the vendor path opens MainActivity. Custom messages are saved per signed-in user and dropped
 * when nobody is signed in.
 */
package com.renvato.telvavex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.model.User;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages, as the push SDK hands them to the app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** Screens of earlier tests stay registered on the old EventBus, where a sign-in would wake them. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        new com.renvato.telvavex.user.UserTabTest().freshEventBus();
    }

    @Before
    public void noStartedScreens() {
        app = RuntimeEnvironment.getApplication();
        // Pending started intents are dropped so that each assertion sees only the starts caused
        // by its own message.
        shadowOf(app).clearNextStartedActivities();
    }

    private Intent nextStarted() {
        // Idles first so that any start the handler posted to the main looper is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static UMessage message(String type, String id) {
        UMessage message = new UMessage();
        message.title = "关于我们";
        // The type extra chooses the screen, and the id extra names the article to open.
        message.extra.put("type", type);
        message.extra.put("id", id);
        return message;
    }

    private MipushActivity vendorClick(String body) {
        Intent intent = new Intent(app, MipushActivity.class).putExtra("body", body);
        MipushActivity activity = Robolectric.buildActivity(MipushActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void notificationClickOpensTheArticle() {
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message("art", "2355"));
        Intent article = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2355, ((Article) article.getSerializableExtra(ArticleDetailActivity.EXTRA_ARTICLE)).id);

        // A message of type match is handled, but the notification handler starts nothing for it.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message("match", "101"));
        assertNull(nextStarted());
    }

    @Test
    public void vendorClickOpensTheArticleOrElseTheMainScreen() {
        // The vendor body is JSON carrying the same type and id under extra, with the title nested
        // in its own body object.
        MipushActivity push = vendorClick("{\"body\":{\"title\":\"关于我们\"},\"extra\":{\"type\":\"art\",\"id\":\"2355\"}}");
        assertEquals(2355, ((Article) nextStarted().getSerializableExtra(ArticleDetailActivity.EXTRA_ARTICLE)).id);
        // MipushActivity finishes once it has started its target.
        assertTrue(push.isFinishing());

        vendorClick("{\"body\":{\"title\":\"赛事\"},\"extra\":{\"type\":\"match\",\"id\":\"101\"}}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // An id that is not a number falls back to the main screen instead of failing.
        vendorClick("{\"extra\":{\"type\":\"art\",\"id\":\"not a number\"}}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void customMessageIsKeptForTheSignedInUser() {
        UMessage message = new UMessage();
        message.custom = "{\"count\":3,\"img_url\":\"http://127.0.0.1/static/promo.png\","
                + "\"activity\":\"RechargeDiscountActivity\",\"expire_time\":\"today+1 00:00:00\"}";
        SharedPreferences saved = app.getSharedPreferences("save_file_name", Context.MODE_PRIVATE);

        // While signed out the message is dropped, so the preferences file stays empty.
        User.logOut();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.getAll().isEmpty());

        String user = TestBackend.signIn("13770000009", "secret123").getUserId();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        shadowOf(Looper.getMainLooper()).idle();
        // Each custom field is saved under the user id followed by _CustomMessage_ and the field
        // name, so messages stay apart per user.
        assertEquals(3, saved.getInt(user + "_CustomMessage_count", 0));
        assertEquals("http://127.0.0.1/static/promo.png", saved.getString(user + "_CustomMessage_img_url", null));
        assertEquals("RechargeDiscountActivity", saved.getString(user + "_CustomMessage_activity", null));
        assertEquals("today+1 00:00:00", saved.getString(user + "_CustomMessage_expire_time", null));
    }
}
