/*
 * Robolectric test of MentionsFragment's search and how it hands back a pick. A bare BaseFragment
 * hosted in an activity is the target fragment and captures the Intent given to onActivityResult.
 * The test types a query, clicks the single result and checks the text and attendee id in that
 * Intent.
 */
package com.brivivel.android.app.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MentionsFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Minimal host fragment that only keeps the last result Intent and ignores the request and
     * result codes.
     */
    public static class AskingFragment extends BaseFragment {
        Intent result;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            result = data;
        }
    }

    @Test
    public void searchesAsTheUserTypesAndHandsBackThePick() {
        standIn.signIn("anna@brivivel.test");
        // Blocks until the ev-summit config has been opened, before any screen needs it.
        StandInRule.component().appConfigsProvider().open("ev-summit").toBlocking().first();
        BaseAppActivity activity = StandInRule.open(new AskingFragment());
        MentionsFragment mentions = MentionsFragment.newInstance("Mention");
        // The host ignores the request code, so its value does not affect the checks.
        mentions.setTargetFragment(activity.getContentFragment(), 7);
        activity.switchInnerFragment(mentions, 0, 0, 0, 0);

        EditText mention = (EditText) activity.findViewById(R.id.mention);
        // Appending two letters triggers the search as the text changes; the wait then expects
        // exactly one row.
        mention.append("so");
        idleUntil(() -> rows(activity).equals(asList("Sam Sozial")));
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performClick();

        Intent result = ((AskingFragment) mentions.getTargetFragment()).result;
        assertEquals("Sam Sozial", result.getStringExtra(MentionsFragment.RESULT_TEXT));
        assertEquals("acc-social", result.getStringExtra(MentionsFragment.RESULT_ATTENDEE_ID));
    }
}
