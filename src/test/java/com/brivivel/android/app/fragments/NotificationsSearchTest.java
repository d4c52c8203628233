/*
 * Robolectric tests that drive the notifications list and the attendee search through StandInRule
 * helpers. openFeature opens a feature's screen, idleUntil keeps running pending work until its
 * condition holds, and rows gives the visible row texts in order. The search helper opens People,
 * taps its search button, takes the screen that tap started and types the query there. Each search
 * test therefore starts on a fresh results screen whose rows mix section headers with matching
 * items.
 */
package com.brivivel.android.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brivivel.android.app.StandInRule.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationsSearchTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aClearedNotificationStaysHidden() {
        BaseAppActivity screen = openFeature(standIn, "Notifications");
        idleUntil(() -> rows(screen).equals(asList("Petra Vorhaus", "Baltic Dev Days")));
        ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        idleUntil(() -> rows(screen).equals(asList("Baltic Dev Days")));
        // A second, separate notifications screen must still leave the cleared item out, so the
        // clearing has to outlive the first screen and not only change its list.
        BaseAppActivity again = openFeature(standIn, "Notifications");
        idleUntil(() -> rows(again).equals(asList("Baltic Dev Days")));
    }

    /**
     * The results screen is the activity that the search tap started, so openNext must follow the
     * click before the query field can be found.
     */
    BaseAppActivity search(String query) {
        BaseAppActivity people = openFeature(standIn, "People");
        people.findViewById(R.id.search).performClick();
        BaseAppActivity search = openNext(people);
        ((TextView) search.findViewById(R.id.search_edit_text)).setText(query);
        return search;
    }

    @Test
    public void searchShowsAttendeesAndGuide() {
        BaseAppActivity search = search("brivivel");
        idleUntil(() -> rows(search).equals(asList("People", "Petra Vorhaus", "Speakers", "Sofia Holm")));
        ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        assertTrue(openNext(search).getContentFragment() instanceof AttendeeProfileFragment);
    }

    @Test
    public void groupedItemsAreFoundByGroupInFeatureOrder() {
        BaseAppActivity search = search("silver");
        idleUntil(() -> rows(search).equals(asList("Sponsors", "Polar Labs", "Cloudnest")));
        ((TextView) search.findViewById(R.id.search_edit_text)).setText("workshop");
        idleUntil(() -> rows(search).equals(asList("Schedule", "Today", "Research workshop", "Places", "Workshop Room")));
    }
}
