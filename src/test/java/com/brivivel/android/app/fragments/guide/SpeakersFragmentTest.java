package com.brivivel.android.app.fragments.guide;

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
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.fragments.events.EventStageFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakersFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Anna, checked in at the summit, opens it and then the feature's row.
     */
    static BaseAppActivity openFeature(StandInRule standIn, String name) {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity stage = StandInRule.open(ContentSwitcherCompat.asFragment("ev-summit", EventStageFragment.class));
        ViewGroup features = (ViewGroup) stage.findViewById(R.id.features_list);
        idleUntil(() -> features.getChildCount() > 0);
        for (int i = 0; i < features.getChildCount(); i++) {
            if (name.equals(((TextView) features.getChildAt(i)).getText().toString())) {
                features.getChildAt(i).performClick();
            }
        }
        BaseAppActivity feature = StandInRule.openNext(stage);
        idleUntil(() -> name.equals(String.valueOf(feature.getTitle())));
        return feature;
    }

    /**
     * The rows of the list: section titles and item titles.
     */
    static List<String> rows(BaseAppActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.guide_title);
            rows.add(title.getText().toString());
        }
        return rows;
    }

    static void clickRow(BaseAppActivity activity, String title) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        list.getChildAt(rows(activity).indexOf(title)).performClick();
    }

    /**
     * The texts shown in the view, empty ones left out.
     */
    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    static BaseAppActivity openDetails(BaseAppActivity list, String title) {
        clickRow(list, title);
        BaseAppActivity details = StandInRule.openNext(list);
        idleUntil(() -> title.equals(String.valueOf(details.getTitle())));
        return details;
    }

    @Test
    public void speakersAreGroupedByLetterAndSearched() {
        BaseAppActivity speakers = openFeature(standIn, "Speakers");
        idleUntil(() -> rows(speakers).equals(asList("B", "Ingrid Berg", "H", "Sofia Holm", "L", "Mikko Laine", "N", "Lars Nielsen")));
        ((EditText) speakers.findViewById(R.id.search_edit_text)).setText("polar");
        idleUntil(() -> rows(speakers).equals(asList("L", "Mikko Laine")));

        RecyclerView list = (RecyclerView) speakers.findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.guide_bookmark).performClick();
        assertTrue(StandInRule.component().followBookmarkController().isBookmarked("summit-sp-2"));
        TextView sticky = (TextView) speakers.findViewById(R.id.header_text_view);
        idleUntil(() -> "L".equals(sticky.getText().toString()));
    }

    @Test
    public void speakerDetailsShowContactsPlacesAndSessionsByDay() {
        BaseAppActivity speakers = openFeature(standIn, "Speakers");
        idleUntil(() -> rows(speakers).contains("Ingrid Berg"));
        BaseAppActivity details = openDetails(speakers, "Ingrid Berg");
        View content = details.findViewById(R.id.content_frame);
        idleUntil(() -> texts(content, new ArrayList<>()).contains("Closing panel"));
        String shown = String.join("|", texts(content, new ArrayList<>()));
        assertTrue(shown, shown.startsWith("Ingrid Berg|VP Product\nFjordsoft|Ingrid leads product at Fjordsoft.|"
                + "ingrid@brivivel.test|ingridberg|Where to find|Main Hall|Schedule|Today|09:00 – 09:45|Opening keynote|Main Hall|"));
        assertTrue(shown, shown.contains("|Tomorrow|15:00 – 16:00|Closing panel|"));

        ViewGroup sessions = (ViewGroup) details.findViewById(R.id.sessions_layout);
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
        idleUntil(() -> details.getString(R.string.remove_bookmark).equals(bookmark.getLabelText()));
        assertTrue(StandInRule.component().followBookmarkController().isBookmarked("summit-sp-3"));

        details.findViewById(R.id.fab_note).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.note_text)).setText("Ask about interviews");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        details.findViewById(R.id.fab_note).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ask about interviews", ((EditText) again.findViewById(R.id.note_text)).getText().toString());
    }
}
