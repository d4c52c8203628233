/*
 * Robolectric tests of the event card and of joining an event as a checked-in, invited,
 * code-requiring, refused or signed-out user, plus the card's guide preview and external links.
 * openCard uses the events list helpers to switch to a tab, scroll to the named event, tap it and
 * return the card screen. join taps the join button, and openedFeatures takes the screen that join
 * started and returns the feature titles it lists. Server state after joining is checked through
 * standIn.server.
 */
package com.brivivel.android.app.fragments.events;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.mvp.events.EventsListPresenter.View.Type;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventCardFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Uses the shared hub. The overload that takes a hub lets one test open several cards from the
     * same main screen.
     */
    static BaseAppActivity openCard(Type tab, String name) {
        return openCard(StandInRule.hub(), tab, name);
    }

    static BaseAppActivity openCard(MainActivity hub, Type tab, String name) {
        EventsListFragmentTest.tab(hub, tab);
        RecyclerView list = EventsListFragmentTest.list(hub);
        idleUntil(() -> EventsListFragmentTest.shown(hub).contains(name));
        int position = EventsListFragmentTest.shown(hub).indexOf(name);
        // RecyclerView binds only visible positions, so the list is scrolled to the event and the
        // wait holds until a view holder exists at that position before it is tapped.
        list.scrollToPosition(position);
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        BaseAppActivity card = StandInRule.openNext(hub);
        // The card's title must equal the event name, which confirms that the tapped row was the
        // right event.
        assertEquals(name, card.getTitle().toString());
        return card;
    }

    static void join(BaseAppActivity card) {
        card.findViewById(R.id.join_button).performClick();
    }

    static List<String> openedFeatures(BaseAppActivity card) {
        BaseAppActivity stage = StandInRule.openNext(card);
        assertTrue(stage.getContentFragment() instanceof EventStageFragment);
        ViewGroup features = (ViewGroup) stage.findViewById(R.id.features_list);
        // Feature entries fill in after the stage opens, so their texts are read only once the
        // container has children.
        idleUntil(() -> features.getChildCount() > 0);
        return StandInRule.texts(features, new ArrayList<>());
    }

    @Test
    public void cardPreviewsTheGuideAndHandsLinksToTheSystem() {
        BaseAppActivity card = openCard(Type.FEATURED, "Nordic Product Summit");
        RecyclerView sections = (RecyclerView) card.findViewById(R.id.recycler_view);
        idleUntil(() -> sections.getChildCount() > 0);
        // All texts under the sections list are joined with a bar, so one string check covers
        // their order: location label, venue, description label.
        String shown = String.join("|", StandInRule.texts(sections, new ArrayList<>()));
        assertTrue(shown, shown.startsWith(card.getString(R.string.location) + "|Oslo Congress Centre|"
                + card.getString(R.string.description) + "|"));
        // The featured feature's heading is followed by its first item's name and a line break.
        assertTrue(shown, shown.contains(card.getString(R.string.featured_feature, "Speakers") + "|Ingrid Berg\n"));

        card.findViewById(R.id.tickets_button).performClick();
        // The tickets button hands its link to another activity through the intent data.
        assertEquals("https://tickets.brivivel.test/summit", shadowOf(card).getNextStartedActivity().getDataString());
        sections.getChildAt(1).performClick();
        // Tapping the venue section, child 1, starts a view intent with a geo URI whose
        // coordinates have six decimals and are followed by a query.
        Intent map = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:59.913900,10.752200?q="));
    }

    @Test
    public void checkedInAttendeeOpensTheEventsFeatures() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity card = openCard(Type.FEATURED, "Nordic Product Summit");
        TextView joinButton = (TextView) card.findViewById(R.id.join_button);
        // A checked-in user sees the open-event label, and joining goes straight to the feature
        // list.
        assertEquals(card.getString(R.string.open_event), joinButton.getText().toString());
        join(card);
        idleUntil(() -> shadowOf(card).peekNextStartedActivity() != null);
        List<String> features = openedFeatures(card);
        assertTrue(features.toString(), features.containsAll(java.util.Arrays.asList("Speakers", "Schedule", "People")));
    }

    @Test
    public void invitedAttendeeJoins() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity card = openCard(Type.UPCOMING, "Leadership Retreat");
        join(card);
        idleUntil(() -> shadowOf(card).peekNextStartedActivity() != null);
        // Joining as an invited user checks them in on the server before the stage opens, and the
        // stage's first feature is About.
        assertTrue(standIn.server.isCheckedIn("ev-retreat", "anna@brivivel.test"));
        assertEquals("About", openedFeatures(card).get(0));
    }

    @Test
    public void eventCodeIsAskedForAndChecked() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity card = openCard(Type.UPCOMING, "Baltic Dev Days");
        // The wrong code goes first. It shows the invalid-code message and leaves the user not
        // checked in, and that error is dismissed so the next round waits for a fresh code dialog.
        for (String code : new String[]{"NOPE", "DEV42"}) {
            join(card);
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.event_code) != null);
            // The dialog is fetched again in each round because every join opens a new one.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.event_code)).setText(code);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            if (code.equals("NOPE")) {
                idleUntil(() -> card.getString(R.string.invalid_event_id).equals(dialogMessage()));
                assertFalse(standIn.server.isCheckedIn("ev-devdays", "anna@brivivel.test"));
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
        idleUntil(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertTrue(standIn.server.isCheckedIn("ev-devdays", "anna@brivivel.test"));
    }

    @Test
    public void refusedCheckInsAreExplained() {
        standIn.signIn("pre@brivivel.test");
        MainActivity hub = StandInRule.hub();
        BaseAppActivity retreat = openCard(hub, Type.UPCOMING, "Leadership Retreat");
        join(retreat);
        // A user who is not on the invite list gets that specific error.
        idleUntil(() -> retreat.getString(R.string.error_not_in_invite_list).equals(dialogMessage()));

        BaseAppActivity expo = openCard(hub, Type.UPCOMING, "Green Tech Expo");
        join(expo);
        String closed = expo.getString(R.string.please_contact_event_organizer, "expo-organizer@brivivel.test");
        // A closed event names the organizer contact in its message, and the refusal leaves the
        // user not checked in.
        idleUntil(() -> closed.equals(dialogMessage()));
        assertFalse(standIn.server.isCheckedIn("ev-expo", "pre@brivivel.test"));
    }

    @Test
    public void signedOutUserIsAskedToSignUpFirst() {
        BaseAppActivity card = openCard(Type.FEATURED, "Nordic Product Summit");
        join(card);
        // A signed-out join only explains that a profile is needed, and even after the main looper
        // is drained no activity has been started.
        idleUntil(() -> card.getString(R.string.create_profile_info_message).equals(dialogMessage()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(card).peekNextStartedActivity());
    }
}
