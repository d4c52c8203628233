/*
 * Robolectric tests of the People host: sorting choices and their sticky headers, the leaderboard
 * and its points info, an attendee profile with its activity stories, sending a chat message from
 * a profile, and the sign-up offer when no session exists. sortBy opens the sort dialog and clicks
 * a choice by its index in the dialog's list. The tests use positions in rows as RecyclerView
 * child indexes, which works because header rows are children too.
 */
package com.brivivel.android.app.fragments.attendees;

import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.ChatFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.openFeature;
import static com.brivivel.android.app.StandInRule.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendeesHostFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The dialog's list is measured and laid out by hand so that its choice rows exist as children
     * before one is clicked. The tests use index 1 for last-name sections and index 3 for the
     * order without sections.
     */
    static void sortBy(BaseAppActivity host, int choice) {
        host.findViewById(R.id.sort_by).performClick();
        RecyclerView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        choices.measure(0, 0);
        choices.layout(0, 0, 480, 800);
        choices.getChildAt(choice).performClick();
    }

    @Test
    public void peopleAreSortedAsPickedAndTheLeaderboardRanksThem() {
        BaseAppActivity host = openFeature(standIn, "People");
        idleUntil(() -> rows(host).equals(asList("A", "Anna Lindqvist", "P", "Petra Vorhaus", "S", "Sam Sozial")));
        TextView sticky = (TextView) host.findViewById(R.id.sticky_header_layout).findViewById(R.id.header_text_view);
        idleUntil(() -> "A".equals(sticky.getText().toString()));
        sortBy(host, 1);
        // The sticky header follows the new sort, and its letter now comes from the first last
        // name.
        idleUntil(() -> "L".equals(sticky.getText().toString()));

        sortBy(host, 3);
        idleUntil(() -> rows(host).equals(asList("Petra Vorhaus", "Sam Sozial", "Anna Lindqvist")));
        // The third sort has no sections, so the list has no header rows and the sticky header is
        // hidden.
        assertEquals(View.GONE, host.findViewById(R.id.sticky_header_layout).getVisibility());

        host.findViewById(R.id.leaderboard_header).performClick();
        // The leaderboard numbers each person by rank and ends with a points footer row.
        idleUntil(() -> rows(host).equals(asList("1. Petra Vorhaus", "2. Sam Sozial", "3. Anna Lindqvist",
                host.getString(R.string.points_footer))));
        host.findViewById(R.id.info).performClick();
        assertTrue(dialogMessage().startsWith("Check in: 20\nPost: 10"));

        // Setting hideProfileCompany before the profile opens leaves only the job title in the
        // details line.
        StandInRule.component().appSettingsProvider().getHubSettings().hideProfileCompany = true;
        ((RecyclerView) host.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        BaseAppActivity profile = StandInRule.openNext(host);
        assertTrue(profile.getContentFragment() instanceof AttendeeProfileFragment);
        idleUntil(() -> "Sam Sozial".equals(String.valueOf(profile.getTitle())));
        assertEquals("Community Lead", ((TextView) profile.findViewById(R.id.profile_details)).getText().toString());

        RecyclerView stories = (RecyclerView) profile.findViewById(R.id.recycler_view);
        // Stories load after the profile, so the wait is on the adapter's count. The list is then
        // laid out so that both story rows get views.
        idleUntil(() -> stories.getAdapter().getItemCount() == 2);
        stories.measure(0, 0);
        stories.layout(0, 0, 480, 2000);
        // The first story combines a like with the liked post's text. The second story holds a
        // reply and opens post details when tapped.
        assertTrue(StandInRule.texts(stories.getChildAt(0), new java.util.ArrayList<>())
                .containsAll(asList("Liked Petra's post", "Slides of my talk are up!")));
        assertTrue(StandInRule.texts(stories.getChildAt(1), new java.util.ArrayList<>()).contains("Thanks, great talk!"));
        stories.getChildAt(1).performClick();
        assertTrue(StandInRule.openNext(profile).getContentFragment() instanceof com.brivivel.android.app.fragments.PostDetailsFragment);
    }

    /**
     * True only when the messages view holds exactly one text, the sent message.
     */
    static boolean chatShows(BaseAppActivity chat) {
        return StandInRule.texts(chat.findViewById(R.id.messages), new java.util.ArrayList<>()).equals(asList("Hi!"));
    }

    @Test
    public void aMessageFromAnAttendeesProfileIsSentAndKept() {
        BaseAppActivity people = openFeature(standIn, "People");
        idleUntil(() -> rows(people).contains("Petra Vorhaus"));
        ((RecyclerView) people.findViewById(R.id.recycler_view)).getChildAt(rows(people).indexOf("Petra Vorhaus")).performClick();
        BaseAppActivity profile = StandInRule.openNext(people);
        profile.findViewById(R.id.message_button).performClick();
        BaseAppActivity chat = StandInRule.openNext(profile);
        // Send stays disabled until the chat is ready, so the text is entered only after the
        // button enables.
        idleUntil(() -> chat.findViewById(R.id.send).isEnabled());
        ((android.widget.EditText) chat.findViewById(R.id.message_edit_text)).setText("Hi!");
        chat.findViewById(R.id.send).performClick();
        idleUntil(() -> chatShows(chat));

        // The other participant signs in and opens a chat by account id, and must see the same
        // message, so sending has to store it beyond the first screen.
        standIn.signIn("pre@brivivel.test");
        BaseAppActivity petra = StandInRule.open(ChatFragment.newInstance("acc-anna"));
        idleUntil(() -> chatShows(petra));
    }

    @Test
    public void signedOutUserIsOfferedToSignUp() {
        standIn.signIn("anna@brivivel.test");
        // Opening the event config and then removing the session preference leaves the app with an
        // event but no signed-in user.
        StandInRule.component().appConfigsProvider().open("ev-summit").toBlocking().first();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("session").commit();
        BaseAppActivity host = StandInRule.open(new AttendeesHostFragment());
        idleUntil(() -> host.findViewById(R.id.empty_container).getVisibility() == View.VISIBLE);
        host.findViewById(R.id.sign_up_button).performClick();
        // The button starts a host activity whose fragment extra names the sign-up fragment class.
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(SignupFragment.class.getName(), shadowOf(host).getNextStartedActivity().getStringExtra("fragment"));
    }
}
