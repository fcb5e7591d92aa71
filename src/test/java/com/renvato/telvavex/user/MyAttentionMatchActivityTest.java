/*
 * Follows two matches through the API as the signed-in user, then opens the followed-matches
 * screen from the user tab. It checks the rows and their choices, removes one row through the
 * screen, and confirms the removal with the backend's match count. A signed-out user opening the
 * screen is sent to LoginActivity instead, and the list request itself fails.
 */
package com.renvato.telvavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.renvato.telvavex.TestBackend;
import com.renvato.telvavex.match.Idle;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The signed-in user's followed matches (关注比赛), and unfollowing one of them. */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionMatchActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Builds one pick under the keys data_id, choice_type and choice_detail; choice_detail may
     * list several choices separated by commas.
     */
    private static Map<String, Object> pick(int dataId, String type, String detail) {
        Map<String, Object> pick = new HashMap<>();
        pick.put("data_id", dataId);
        pick.put("choice_type", type);
        pick.put("choice_detail", detail);
        return pick;
    }

    /** Follows as the odds tab does: {token, action "add", add_match_list}. */
    private static void follow(Map<String, Object> pick) {
        HashMap<String, Object> body = new HashMap<>();
        // The current user's token goes into the body, so signIn must run before any follow.
        body.put("token", User.getCurrentUser().getToken());
        body.put("action", "add");
        body.put("add_match_list", Arrays.asList(pick));
        Network.getTelvaVexApi().followMatch(body).blockingFirst();
    }

    private static String teams(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_teams)).getText().toString();
    }

    @Test
    public void listsTheFollowedMatchesAndUnfollowsOne() {
        TestBackend.signIn("13730000001", "match01");
        follow(pick(3001, "had", "h"));
        follow(pick(3002, "hhad", "h,d"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Idle.until(() -> main.findViewById(R.id.option_attention_match) != null);
        main.findViewById(R.id.option_attention_match).performClick();
        // The tap only queues the intent, which is then built into the screen by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        MyAttentionMatchActivity screen = Robolectric.buildActivity(MyAttentionMatchActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Waits for both rows to be counted and for position 1 to be bound, because teams() reads
        // the bound view holder and fails on a null one.
        Idle.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("巴黎 VS 里昂", teams(list, 0));
        assertEquals("阿森纳 VS 热刺", teams(list, 1));
        // Row 0 shows the two choices of the comma-separated pick, with each label and its odds on
        // lines of their own.
        assertEquals("让球胜\n2.25\n让球平\n3.60",
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_choice_detail)).getText().toString());

        // The menu item, a tap on row 0 and the delete bar remove that row; the wait then expects
        // a single row left, at position 0.
        shadowOf(screen).clickMenuItem(R.id.item);
        Idle.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.ll_delete).performClick();
        Idle.until(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);

        assertEquals("阿森纳 VS 热刺", teams(list, 0));
        // The user detail's matchNum of 1 shows that the removal reached the backend, not only the
        // list.
        assertEquals(1, Network.getTelvaVexApi().getUserDetail().blockingFirst().data.matchNum);
    }

    @Test
    public void signedOutUserIsSentToSignIn() {
        User.logOut();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyAttentionMatchActivity.start(main);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Besides the redirect, the API call for page 1 must end in exactly one error within five
        // seconds while no one is signed in.
        assertTrue(Network.getTelvaVexApi().getAttentionMatch(1).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .errors().size() == 1);
    }
}
