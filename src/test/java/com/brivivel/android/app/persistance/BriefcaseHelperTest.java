/*
 * Checks BriefcaseHelper.merge on notes that differ only by target id and timestamp. For [b5, a1]
 * merged with [b3, c2] it expects [a1, b5, c2]: b keeps the newer 5. For [a1, c2] with [a9, c2r]
 * it expects [a9, c2]: a takes the newer 9 from the right, and on the tie at 2 the expected list
 * names the left note.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class BriefcaseHelperTest {
    /**
     * The note text is always empty and the timestamp is set on the field directly.
     */
    private static Briefcase note(String targetId, long timestamp) {
        Briefcase note = new NoteBriefcase(targetId, "");
        note.timestamp = timestamp;
        return note;
    }

    @Test
    public void mergeKeepsTheNewestOfEachIdLeftOnesFirst() {
        Briefcase a1 = note("a", 1), b5 = note("b", 5), b3 = note("b", 3), c2 = note("c", 2), a9 = note("a", 9), c2r = note("c", 2);
        // Inputs are copied into ArrayLists so merge gets resizable lists rather than the
        // fixed-size ones asList returns.
        List<Briefcase> merged = BriefcaseHelper.merge(new ArrayList<>(asList(b5, a1)), new ArrayList<>(asList(b3, c2)));
        assertEquals(asList(a1, b5, c2), merged);
        assertEquals(asList(a9, c2), BriefcaseHelper.merge(new ArrayList<>(asList(a1, c2)), new ArrayList<>(asList(a9, c2r))));
    }
}
