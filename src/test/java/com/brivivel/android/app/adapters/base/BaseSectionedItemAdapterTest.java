/*
 * Robolectric tests of section indexing, run through SpeakersAdapter, and of
 * DataUtils.groupSpeakers. The first test feeds a mixed list in which strings are section headers.
 * It checks the section names, the lookups from section to position and back (including
 * out-of-range input) and the fast-scroller titles. The second test checks grouping by the first
 * letter of the last name, and that manual sorting keeps the input order in a single group.
 */
package com.brivivel.android.app.adapters.base;

import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseSectionedItemAdapterTest {

    /**
     * Builds a Speaker whose id is its last name, so ids stay unique as long as last names do.
     */
    static Speaker speaker(String firstName, String lastName) {
        Speaker speaker = new Speaker();
        speaker.id = lastName;
        speaker.firstName = firstName;
        speaker.lastName = lastName;
        return speaker;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void sectionsIndexTheirPositionsAndTitleTheFastScroller() {
        SpeakersAdapter adapter = new SpeakersAdapter(RuntimeEnvironment.getApplication(),
                StandInRule.component().followBookmarkController());
        // A raw List lets header strings sit among Speaker objects: position 0 is a speaker, 1 the
        // Bergen header, 2 and 3 speakers, 4 the Copenhagen header and 5 a speaker.
        List rows = new ArrayList<>(asList(speaker("Ann", "Ahl"), "Bergen", speaker("Bo", "Berg"),
                speaker("Bea", "Bush"), "Copenhagen", speaker("Cy", "Cole")));
        adapter.setItems((List<Speaker>) rows);

        assertArrayEquals(new String[]{"Bergen", "Copenhagen"}, adapter.getSections());
        // Section 0 starts at position 1 and section 1 at position 4; sections 2 and -1 do not
        // exist, so both give -1.
        assertEquals(asList(1, 4, -1, -1), asList(adapter.getPositionForSection(0), adapter.getPositionForSection(1),
                adapter.getPositionForSection(2), adapter.getPositionForSection(-1)));
        // Position 0 comes before the first header and maps to -1. Positions 1 and 3 fall in
        // section 0, and 5 and 99 in the last section, so a position past the end still maps
        // there. Position -1 gives -1.
        assertEquals(asList(-1, 0, 0, 1, 1, -1), asList(adapter.getSectionForPosition(0), adapter.getSectionForPosition(1),
                adapter.getSectionForPosition(3), adapter.getSectionForPosition(5), adapter.getSectionForPosition(99),
                adapter.getSectionForPosition(-1)));
        // The title is null before any header; the titles at positions 2 and 5 are the single
        // letters B and C.
        assertNull(adapter.getSectionTitle(0));
        assertEquals(asList("B", "C"), asList(adapter.getSectionTitle(2), adapter.getSectionTitle(5)));
    }

    @Test
    public void speakersGroupByLastNameUnlessSortedByHand() {
        List<Speaker> speakers = asList(speaker("Cy", "cole"), speaker("Ann", "Ahl"), speaker("Al", "Cruz"));
        SpeakersFeature feature = new SpeakersFeature();
        // Lower-case cole still lands in group C, and the expected order within C is cole before
        // Cruz.
        DataUtils.SortedData<Speaker> grouped = DataUtils.groupSpeakers(RuntimeEnvironment.getApplication(), speakers, feature);
        assertEquals(asList("A", "C"), grouped.groups);
        assertEquals(asList("cole", "Cruz"), asList(grouped.data.get("C").get(0).lastName, grouped.data.get("C").get(1).lastName));

        // With sorting set to manual, the list is kept as given in one group keyed by
        // DataUtils.MANUAL.
        feature.sorting = "manual";
        grouped = DataUtils.groupSpeakers(RuntimeEnvironment.getApplication(), speakers, feature);
        assertEquals(asList(DataUtils.MANUAL), grouped.groups);
        assertEquals(speakers, grouped.data.get(DataUtils.MANUAL));
    }
}
