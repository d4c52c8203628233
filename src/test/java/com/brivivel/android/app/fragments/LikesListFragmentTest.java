/*
 * Robolectric tests of LikesListFragment against the seeded server. The first checks the order of
 * the rows, the title built from the like count and the thread id delivered through the generated
 * builder. The second checks that a reload against a stopped server turns the refresh spinner off.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LikesListFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theSignedInLikerComesFirstAndBannedOnesAreLeftOut() {
        standIn.signIn("anna@brivivel.test");
        // The count 3 passed here drives the title, while the seeded data yields only two rows.
        BaseAppActivity likes = StandInRule.open(new LikesListFragmentBuilder(3, false, "summit-post-1").build());
        idleUntil(() -> rows(likes).equals(asList("Anna Lindqvist", "Sam Sozial")));
        idleUntil(() -> "3 likes".equals(String.valueOf(likes.getTitle())));
        assertEquals("summit-post-1", ((LikesListFragment) likes.getContentFragment()).threadId);
    }

    @Test
    public void aFailedReloadStopsTheSpinner() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity likes = StandInRule.open(new LikesListFragmentBuilder(3, false, "summit-post-1").build());
        idleUntil(() -> rows(likes).size() == 2);
        // Stopping the server makes the reload fail; the spinner is switched on by hand and the
        // reload is triggered by pushing into the fragment's updates stream.
        standIn.server.stop();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) likes.findViewById(R.id.swipe_layout);
        swipe.setRefreshing(true);
        ((LikesListFragment) likes.getContentFragment()).updates.onNext(null);
        // Passes only if the failure path turns refreshing off; otherwise idleUntil fails after
        // its timeout.
        idleUntil(() -> !swipe.isRefreshing());
    }
}
