package com.brivivel.android.app.fragments;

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
        BaseAppActivity likes = StandInRule.open(new LikesListFragmentBuilder(3, false, "summit-post-1").build());
        idleUntil(() -> rows(likes).equals(asList("Anna Lindqvist", "Sam Sozial")));
        idleUntil(() -> "3 likes".equals(String.valueOf(likes.getTitle())));
        assertEquals("summit-post-1", ((LikesListFragment) likes.getContentFragment()).threadId);
    }
}
