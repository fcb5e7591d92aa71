/*
 * Opens the share sheet from an article screen's menu and checks which targets it lists and what
 * each one does. Apps that accept shared text are registered with Robolectric's package manager,
 * so the sheet's query for send targets finds them. The sheet's recycler view is measured and laid
 * out by hand, so each row gets a view holder whose name label can be read and clicked. The system
 * target is checked through the intent it starts, and the SDK targets through their log output.
 */
package com.renvato.telvavex.manger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.match.Idle;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Sharing an article from its menu to the listed targets. */
@RunWith(RobolectricTestRunner.class)
public class ShareBottomSheetDialogTest {
    /**
     * Both components accept text/plain sends. With both installed, the sheet still lists only
     * four targets, the fourth launching NOTES, so WEIBO's component never appears as a plain
     * system target.
     */
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.ShareActivity");
    private static final ComponentName WEIBO = new ComponentName("com.sina.weibo", "com.sina.weibo.ShareActivity");

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /** An installed app that takes shared text. */
    private static void install(ComponentName component) {
        // addActivityIfNotPresent alone does not make the component resolvable. The ACTION_SEND
        // filter with CATEGORY_DEFAULT and text/plain is what lets a query for shared text match
        // it.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The MIME type is a fixed literal, so the checked exception is rethrown unchecked
            // rather than declared.
            throw new IllegalStateException(e);
        }
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** The share sheet of article 2355, opened from the article screen's menu. */
    private static ShareBottomSheetDialog sheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra(ArticleDetailActivity.EXTRA_ARTICLE, new Article(2355));
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Advances the main looper 100 ms so delayed startup work runs. The share menu is clicked
        // only after the backend's title is shown, because the shared text includes that title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView title = article.findViewById(R.id.tv_article_title);
        Idle.until(() -> "关于我们".equals(title.getText().toString()));
        shadowOf(article).clickMenuItem(R.id.action_share);
        return (ShareBottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private static RecyclerView targets(ShareBottomSheetDialog sheet) {
        RecyclerView list = sheet.findViewById(R.id.bottom_sheet_recycler_view);
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition has nothing to return. A 2000-pixel height leaves room
        // for every target.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void click(RecyclerView list, String name) {
        list.findViewHolderForAdapterPosition(names(list).indexOf(name)).itemView.performClick();
        // Idles after the click so work posted by the click handler runs before the caller asserts
        // on the sheet or the started intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void systemShareSendsTheLink() {
        install(NOTES);
        install(WEIBO);
        ShareBottomSheetDialog sheet = sheet();
        assertTrue(sheet.isShowing());
        RecyclerView list = targets(sheet);
        List<String> names = names(list);
        assertEquals("微博", names.get(0));
        assertEquals("朋友圈", names.get(1));
        assertEquals("小程序分享", names.get(2));
        assertEquals(4, names.size());

        // Clears earlier recorded intents so that getNextStartedActivity returns the one this
        // click starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(list, names.get(3));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(NOTES, sent.getComponent());
        // The sent text is the title, then the share link for article 2355 on the backend host,
        // then a fixed suffix, in that order.
        assertEquals("关于我们 http://127.0.0.1/share/article/2355 （分享自爱竞彩）", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void weChatAndWeiboGoThroughTheirSdks() {
        install(WEIBO);
        ShareBottomSheetDialog sheet = sheet();
        RecyclerView list = targets(sheet);
        ShadowLog.clear();
        click(list, "微博");
        // This target counts as exercised when its SDK logs, under its tag, that the share was not
        // sent.
        assertTrue(ShadowLog.getLogsForTag("WeiboShareSDK").stream().anyMatch(log -> log.msg.contains("share not sent")));
        click(list, "朋友圈");
        click(list, "小程序分享");
        assertFalse(sheet.isShowing());
        // The served WeChat SDK was asked to send both (it refuses: no WeChat app here).
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.startsWith("sendReq")).count());
    }
}
