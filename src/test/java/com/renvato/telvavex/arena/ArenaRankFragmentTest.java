/*
 * Hosts ArenaRankFragment in a bare BaseActivity and clicks the third ranking row. It then builds
 * UserArenaActivity from the recorded intent and checks the item count and section headers of that
 * user's guess list.
 */
package com.renvato.telvavex.arena;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The arena ranking opens a user's guesses. */
@RunWith(RobolectricTestRunner.class)
public class ArenaRankFragmentTest {

    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds rows only for its laid-out area, so a forced measure and a 480 ×
        // 4000 layout make the positions tested here exist as view holders.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void aRankOpensTheUsersGuesses() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ArenaRankFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ranks = laidOut(host.findViewById(R.id.recyclerView));
        // After the looper has run, the ranking holds 20 rows.
        assertEquals(20, ranks.getAdapter().getItemCount());
        ranks.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserArenaActivity.class.getName(), next.getComponent().getClassName());
        UserArenaActivity user = Robolectric.buildActivity(UserArenaActivity.class, next).setup().get();
        RecyclerView guesses = laidOut(user.findViewById(R.id.recyclerView));
        // The count is 1 header + 2 latest guesses + 1 header + 10 past guesses = 14, so positions
        // 0 and 3 are the two section headers.
        assertEquals(1 + 2 + 1 + 10, guesses.getAdapter().getItemCount());
        assertEquals("最新竞猜", ((TextView) guesses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("历史竞猜", ((TextView) guesses.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.title)).getText().toString());
    }
}
