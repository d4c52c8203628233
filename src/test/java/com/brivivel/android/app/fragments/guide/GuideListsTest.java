/*
 * Robolectric tests for the guide's sponsor, exhibitor, place and about lists. Each list is opened
 * by its feature name, and its rows are read as text in order. Section headers are rows of the
 * same list, so the expected lists mix headers and entries. Sponsor details open through
 * openDetails, which is shared with SpeakersFragmentTest. Exhibitor and about entries show their
 * text in a dialog instead.
 */
package com.brivivel.android.app.fragments.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.fragments.guide.SpeakersFragmentTest.openDetails;
import static com.brivivel.android.app.StandInRule.openFeature;
import static com.brivivel.android.app.StandInRule.rows;
import static com.brivivel.android.app.StandInRule.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuideListsTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void sponsorsUnderTheirLevelsOpenTheirProfile() {
        BaseAppActivity sponsors = openFeature(standIn, "Sponsors");
        // Each level header comes right before the sponsors listed under it. Moving a sponsor to
        // another level changes the position of its name.
        idleUntil(() -> rows(sponsors).equals(asList("Gold", "Fjordsoft", "Silver", "Polar Labs", "Cloudnest")));
        BaseAppActivity details = openDetails(sponsors, "Fjordsoft");
        View content = details.findViewById(R.id.content_frame);
        idleUntil(() -> texts(content, new ArrayList<>()).contains("Product analytics."));
        // The wait above only ensures loading has finished. This exact comparison also fails if
        // the details screen shows extra text views.
        assertEquals(asList("Fjordsoft", "Product analytics."), texts(content, new ArrayList<>()));
        assertEquals(View.GONE, details.findViewById(R.id.fab_bookmark).getVisibility());
    }

    @Test
    public void exhibitorsShowTheirBooths() {
        BaseAppActivity exhibitors = openFeature(standIn, "Exhibitors");
        idleUntil(() -> rows(exhibitors).equals(asList("Roadmap.io", "Feedbackly", "Sprintboard")));
        RecyclerView list = (RecyclerView) exhibitors.findViewById(R.id.recycler_view);
        // texts fills the list passed to it with the texts of the first row, here the exhibitor
        // name followed by its booth. Child indexes equal adapter positions only while the list
        // sits at its top.
        assertEquals(asList("Roadmap.io", "Booth A1"), texts(list.getChildAt(0), new ArrayList<>()));
        list.getChildAt(1).performClick();
        // Tapping an exhibitor shows its description in a dialog rather than starting another
        // screen.
        idleUntil(() -> "User feedback.".equals(dialogMessage()));
    }

    @Test
    public void placesUnderTheirGroups() {
        BaseAppActivity places = openFeature(standIn, "Places");
        idleUntil(() -> rows(places).equals(asList("Venue", "Main Hall", "Workshop Room", "Nearby", "Hotel Bristol")));
        RecyclerView list = (RecyclerView) places.findViewById(R.id.recycler_view);
        // Child 0 is the group header and child 1 a place under it. A place row must have more
        // left padding than its header.
        assertTrue(list.getChildAt(1).getPaddingLeft() > list.getChildAt(0).getPaddingLeft());
    }

    @Test
    public void aboutSectionsOpenTheirText() {
        BaseAppActivity about = openFeature(standIn, "About");
        idleUntil(() -> rows(about).equals(asList("Welcome", "Getting there")));
        ((RecyclerView) about.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        idleUntil(() -> "Five minutes from Oslo Central Station.".equals(dialogMessage()));
    }
}
