/*
 * Robolectric tests for the speakers list, speaker details and the actions on the details screen.
 * clickRow looks up a title among the row texts and taps the child view at that index. openDetails
 * then builds the activity that was started and waits until its title matches, so callers get a
 * loaded details screen. The details test follows a session reminder through the whole alarm path:
 * it schedules the alarm, fires it to get a notification, cancels it, and finally opens the
 * session itself.
 */
package com.brivivel.android.app.fragments.guide;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.openFeature;
import static com.brivivel.android.app.StandInRule.rows;
import static com.brivivel.android.app.StandInRule.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakersFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The index in rows() is used as a child index. This holds only while every row up to the
     * title is laid out and the row texts follow child order.
     */
    static void clickRow(BaseAppActivity activity, String title) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.getChildAt(rows(activity).indexOf(title)).performClick();
    }

    static BaseAppActivity openDetails(BaseAppActivity list, String title) {
        clickRow(list, title);
        BaseAppActivity details = StandInRule.openNext(list);
        // Waiting on the title ensures the details content is loaded before callers query its
        // views.
        idleUntil(() -> title.equals(String.valueOf(details.getTitle())));
        return details;
    }

    @Test
    public void speakersAreGroupedByLetterAndSearched() {
        BaseAppActivity speakers = openFeature(standIn, "Speakers");
        // Speakers are grouped under letter headers (B, H, L, N), and each header comes right
        // before its speakers.
        idleUntil(() -> rows(speakers).equals(asList("B", "Ingrid Berg", "H", "Sofia Holm", "L", "Mikko Laine", "N", "Lars Nielsen")));
        // The sticky header shows the letter of the section at the top of the list.
        TextView sticky = (TextView) speakers.findViewById(R.id.sticky_header_layout).findViewById(R.id.header_text_view);
        idleUntil(() -> "B".equals(sticky.getText().toString()));
        ((EditText) speakers.findViewById(R.id.search_edit_text)).setText("polar");
        idleUntil(() -> rows(speakers).equals(asList("L", "Mikko Laine")));

        RecyclerView list = (RecyclerView) speakers.findViewById(R.id.recycler_view);
        // After filtering, child 0 is the L header and child 1 is the only speaker left. His
        // bookmark is expected under id summit-sp-2.
        list.getChildAt(1).findViewById(R.id.guide_bookmark).performClick();
        assertTrue(StandInRule.component().followBookmarkController().isBookmarked("summit-sp-2"));
        // The sticky header follows the filtered list and switches to the section that remains.
        idleUntil(() -> "L".equals(sticky.getText().toString()));
    }

    @Test
    public void speakerDetailsShowContactsPlacesAndSessionsByDay() throws Exception {
        BaseAppActivity speakers = openFeature(standIn, "Speakers");
        idleUntil(() -> rows(speakers).contains("Ingrid Berg"));
        BaseAppActivity details = openDetails(speakers, "Ingrid Berg");
        View content = details.findViewById(R.id.content_frame);
        idleUntil(() -> texts(content, new ArrayList<>()).contains("Closing panel"));
        // All text views are joined with "|". The expected prefix fixes the order: name, then
        // title and company in one view split by a newline, bio, contacts, places, and sessions
        // grouped by day.
        String shown = String.join("|", texts(content, new ArrayList<>()));
        assertTrue(shown, shown.startsWith("Ingrid Berg|VP Product\nFjordsoft|Ingrid leads product at Fjordsoft.|"
                + "ingrid@brivivel.test|ingridberg|Where to find|Main Hall|Schedule|Today|09:00 – 09:45|Opening keynote|Main Hall|"));
        // Sessions on the next day sit under their own day heading, after today's.
        assertTrue(shown, shown.contains("|Tomorrow|15:00 – 16:00|Closing panel|"));
        ((ViewGroup) details.findViewById(R.id.details_places)).getChildAt(1).performClick();
        assertEquals("Ground floor, keynotes.", StandInRule.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        ViewGroup sessions = (ViewGroup) details.findViewById(R.id.sessions_layout);
        // The test expects child 2 of the sessions container to be today's 09:00 to 09:45 opening
        // session.
        sessions.getChildAt(2).findViewById(R.id.session_reminder).performClick();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) details.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Expected trigger: today at 09:00 in the device zone, converted to epoch milliseconds.
        // That is the session's start time, so the reminder fires at the start with no lead time.
        assertEquals(java.time.LocalDate.now().atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                alarm.triggerAtTime);
        // Sends the scheduled PendingIntent by hand, as the alarm would when it fires. Idling the
        // main looper lets the notification be posted before it is read.
        alarm.operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) details.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Opening keynote", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentTitle());
        // A second tap on the same reminder button cancels the alarm, so no alarm is left
        // scheduled.
        sessions.getChildAt(2).findViewById(R.id.session_reminder).performClick();
        assertNull(alarms.peekNextScheduledAlarm());

        // Tapping the session row itself, not its reminder button, opens the session details
        // screen.
        sessions.getChildAt(2).performClick();
        BaseAppActivity session = StandInRule.openNext(details);
        assertTrue(session.getContentFragment() instanceof SessionDetailsFragment);
        idleUntil(() -> "Opening keynote".equals(String.valueOf(session.getTitle())));
    }

    @Test
    public void actionButtonBookmarksAndKeepsANote() {
        BaseAppActivity speakers = openFeature(standIn, "Speakers");
        idleUntil(() -> rows(speakers).contains("Sofia Holm"));
        BaseAppActivity details = openDetails(speakers, "Sofia Holm");
        com.github.clans.fab.FloatingActionButton bookmark =
                (com.github.clans.fab.FloatingActionButton) details.findViewById(R.id.fab_bookmark);
        bookmark.performClick();
        // The action button's label switching to the remove text shows that the bookmark state has
        // been applied.
        idleUntil(() -> details.getString(R.string.remove_bookmark).equals(bookmark.getLabelText()));
        assertTrue(StandInRule.component().followBookmarkController().isBookmarked("summit-sp-3"));

        details.findViewById(R.id.fab_note).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.note_text)).setText("Ask about interviews");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the saved note be handled before the dialog is opened again. The reopened dialog
        // must show the stored text.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        details.findViewById(R.id.fab_note).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ask about interviews", ((EditText) again.findViewById(R.id.note_text)).getText().toString());
    }
}
