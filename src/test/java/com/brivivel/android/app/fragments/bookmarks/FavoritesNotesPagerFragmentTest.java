/*
 * One Robolectric test of the favorites and notes pager. A note and a bookmark are synced as if
 * from another device, two more bookmarks are toggled locally, and the screen opened from the
 * People button must count, list and open them. The favorites tab lists bookmarks grouped under
 * feature headers, the notes tab holds the pager's second page, and deleting a note updates the
 * notes counter.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.brivivel.android.app.StandInRule.component;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.openFeature;
import static com.brivivel.android.app.StandInRule.openNext;
import static com.brivivel.android.app.StandInRule.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FavoritesNotesPagerFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void bookmarksAndNotesFromTheServerAreListedCountedAndOpened() {
        BaseAppActivity people = openFeature(standIn, "People");
        // A note on one speaker and a bookmark on another reach the server through syncBriefcases,
        // which blocks until it emits once.
        List<Briefcase> otherDevice = asList(new NoteBriefcase("summit-sp-2", "Ask about tokens"), new BookmarkBriefcase("summit-sp-1", true));
        component().rpcApi().syncBriefcases(otherDevice).toBlocking().single();
        // Two bookmarks are added locally, a session and an attendee, so with the synced one the
        // favorites should total 3.
        component().followBookmarkController().toggleBookmark("summit-se-4");
        component().followBookmarkController().toggleBookmark("acc-pre");

        people.findViewById(R.id.fab).performClick();
        BaseAppActivity favorites = openNext(people);
        TextView notesCount = (TextView) favorites.findViewById(R.id.notes_count);
        TextView favoritesCount = (TextView) favorites.findViewById(R.id.favorites_count);
        // Counts and rows fill in asynchronously, so the wait needs both counters plus the synced
        // speaker's row to appear.
        idleUntil(() -> "1".equals(notesCount.getText().toString()) && "3".equals(favoritesCount.getText().toString())
                && rows(favorites).contains("Ingrid Berg"));
        // The bookmark synced from the server must now also be known to the bookmark controller,
        // not only shown.
        assertTrue(component().followBookmarkController().isBookmarked("summit-sp-1"));
        assertTrue(favorites.findViewById(R.id.favorites_tab).isSelected());
        List<String> rows = rows(favorites);
        // Rows are grouped by feature: People, then Speakers, then Schedule, each header followed
        // by its items.
        assertEquals(asList("People", "Petra Vorhaus", "Speakers", "Ingrid Berg", "Schedule"), rows.subList(0, 5));
        assertEquals("Metrics that matter", rows.get(6));

        favorites.findViewById(R.id.notes_tab).performClick();
        ViewPager pager = (ViewPager) favorites.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(favorites.findViewById(R.id.notes_tab).isSelected() && !favorites.findViewById(R.id.favorites_tab).isSelected());
        // The notes list sits in the pager's second child. It is measured and laid out inside the
        // wait because its items load after the tab switch.
        RecyclerView notes = (RecyclerView) pager.getChildAt(1).findViewById(R.id.recycler_view);
        idleUntil(() -> {
            notes.measure(0, 0);
            notes.layout(0, 0, 480, 800);
            return notes.getChildCount() > 0;
        });
        assertEquals("Ask about tokens", ((TextView) notes.getChildAt(0).findViewById(R.id.guide_subtitle)).getText().toString());
        notes.getChildAt(0).performLongClick();
        // A long press asks for confirmation, and button1 is the dialog's positive button, so
        // confirming deletes the only note.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleUntil(() -> "0".equals(notesCount.getText().toString()));

        ((RecyclerView) favorites.findViewById(R.id.recycler_view)).getChildAt(3).performClick();
        assertTrue(openNext(favorites).getContentFragment() instanceof SpeakerDetailsFragment);
    }
}
