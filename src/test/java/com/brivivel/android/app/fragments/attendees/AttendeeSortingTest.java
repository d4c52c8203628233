/*
 * Unit tests of AttendeeSorting. sorted sorts a copy of the list with the sorting's comparator and
 * reports each attendee as first name, slash, section header. The shared sample mixes letter case,
 * companies and points, so each of the four sortings shows both its order and its section rule.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.model.attendee.Attendee;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AttendeeSortingTest {

    static Attendee attendee(String firstName, String lastName, String company, int points) {
        Attendee attendee = new Attendee();
        attendee.firstName = firstName;
        attendee.lastName = lastName;
        attendee.company = company;
        attendee.points = points;
        return attendee;
    }

    static List<String> sorted(List<Attendee> attendees, AttendeeSorting sorting) {
        List<Attendee> copy = new ArrayList<>(attendees);
        Collections.sort(copy, sorting.comparator());
        List<String> names = new ArrayList<>();
        for (Attendee attendee : copy) {
            names.add(attendee.firstName + "/" + sorting.section(attendee));
        }
        return names;
    }

    @Test
    public void eachSortingHasItsOrderAndSections() {
        List<Attendee> attendees = asList(attendee("bea", "Zorn", "Acme", 5), attendee("Al", "young", "Zeta", 9),
                attendee("Cy", "Adler", "Acme", 1));
        // First-name order ignores case, so the lowercase name still sorts between the other two,
        // and each section is the uppercased first letter.
        assertEquals(asList("Al/A", "bea/B", "Cy/C"), sorted(attendees, AttendeeSorting.FIRST_NAME));
        // Last-name sections are uppercased too, so the lowercase last name lands under Y.
        assertEquals(asList("Cy/A", "Al/Y", "bea/Z"), sorted(attendees, AttendeeSorting.LAST_NAME));
        // Company sections are the whole company name. The two equal companies stay in their input
        // order here.
        assertEquals(asList("bea/Acme", "Cy/Acme", "Al/Zeta"), sorted(attendees, AttendeeSorting.COMPANY));
        // Rating orders by points from highest to lowest (9, 5, 1) and gives no section, so every
        // header is null.
        assertEquals(asList("Al/null", "bea/null", "Cy/null"), sorted(attendees, AttendeeSorting.RATING));
        // An empty first name yields a null section and no letter.
        assertNull(AttendeeSorting.FIRST_NAME.section(attendee("", "", null, 0)));
    }
}
