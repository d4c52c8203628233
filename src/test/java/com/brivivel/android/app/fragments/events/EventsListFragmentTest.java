/*
 * Robolectric tests for the events list in the hub activity: its tabs, search box, swipe refresh
 * and per-card checkout button. Each test finds the list, selects a tab and then calls waitFor.
 * waitFor idles until the names held by the list's adapter equal the expected names in the same
 * order. Which events appear depends on whether the rule has signed an account in, so signIn is
 * called before the hub opens, or before a refresh when the test needs an already loaded list to
 * change.
 */
package com.brivivel.android.app.fragments.events;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.events.ListEventCardAdapter;
import com.brivivel.android.app.mvp.events.EventsListPresenter.View.Type;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class EventsListFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    static RecyclerView list(MainActivity hub) {
        return (RecyclerView) hub.findViewById(R.id.recycler_view);
    }

    /**
     * Reads names from the adapter, not from the laid-out child views, so rows scrolled off screen
     * still count. The result follows adapter positions.
     */
    static List<String> shown(MainActivity hub) {
        ListEventCardAdapter adapter = (ListEventCardAdapter) list(hub).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(adapter.getItem(i).card().name);
        }
        return names;
    }

    /**
     * Uses the Type constant's ordinal as the tab index. The tabs in the layout must keep the same
     * order as the constants of Type, or the wrong tab gets selected.
     */
    static void tab(MainActivity hub, Type type) {
        ((TabLayout) hub.findViewById(R.id.tabs)).getTabAt(type.ordinal()).select();
    }

    /**
     * The match is exact and order-sensitive. Called with no names, it waits for an empty list.
     */
    static void waitFor(MainActivity hub, String... names) {
        idleUntil(() -> shown(hub).equals(asList(names)));
    }

    @Test
    public void eachTabListsItsKindOfEvents() {
        standIn.signIn("anna@brivivel.test");
        MainActivity hub = StandInRule.hub();
        // No tab has been picked yet, so these are the events of the tab selected at start.
        waitFor(hub, "Nordic Product Summit", "Baltic Dev Days");
        tab(hub, Type.UPCOMING);
        waitFor(hub, "Baltic Dev Days", "Leadership Retreat", "Green Tech Expo");
        tab(hub, Type.PAST);
        waitFor(hub, "Spring Design Meetup");
        tab(hub, Type.ATTENDED);
        waitFor(hub, "Nordic Product Summit", "Spring Design Meetup");
    }

    @Test
    public void searchMatchesNameOrVenueAndSaysWhenNothingDoes() {
        MainActivity hub = StandInRule.hub();
        tab(hub, Type.UPCOMING);
        EditText search = (EditText) hub.findViewById(R.id.search_edit_text);
        search.setText("EXPO");
        waitFor(hub, "Green Tech Expo");
        search.setText("riga");
        waitFor(hub, "Baltic Dev Days");

        search.setText("opera");
        // An empty result with a non-blank query shows the no-results message with the query
        // filled in.
        waitFor(hub);
        TextView empty = (TextView) hub.findViewById(R.id.empty_text);
        assertEquals(hub.getString(R.string.no_events_found, "opera"), empty.getText().toString());

        search.setText("");
        waitFor(hub, "Baltic Dev Days", "Leadership Retreat", "Green Tech Expo");
        tab(hub, Type.ATTENDED);
        // The query was cleared and nobody is signed in, so the empty Attended tab shows the plain
        // no-events text, not the search message.
        waitFor(hub);
        assertEquals(hub.getString(R.string.no_events), empty.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsForWhoIsSignedInNow() {
        MainActivity hub = StandInRule.hub();
        tab(hub, Type.ATTENDED);
        waitFor(hub);
        // The account is signed in only after the empty Attended list has loaded. The names that
        // appear after the refresh therefore show that refresh re-queries for whoever is signed in
        // at that moment.
        standIn.signIn("anna@brivivel.test");

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) hub.findViewById(R.id.swipe_layout);
        // Turns the spinner on, as a pull gesture would, so the wait at the end can check that the
        // finished reload turns it off again.
        swipe.setRefreshing(true);
        ((EventsListFragment) hub.getContentFragment()).presenter.refresh();
        waitFor(hub, "Nordic Product Summit", "Spring Design Meetup");
        idleUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void checkingOutLeavesTheAttendedList() {
        standIn.signIn("anna@brivivel.test");
        MainActivity hub = StandInRule.hub();
        tab(hub, Type.ATTENDED);
        waitFor(hub, "Nordic Product Summit", "Spring Design Meetup");

        // The view holder for position 0 is the first attended card. The server check below
        // expects that card to be the event with id ev-summit.
        list(hub).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkout_button).performClick();
        waitFor(hub, "Spring Design Meetup");
        assertFalse(standIn.server.isCheckedIn("ev-summit", "anna@brivivel.test"));
    }
}
