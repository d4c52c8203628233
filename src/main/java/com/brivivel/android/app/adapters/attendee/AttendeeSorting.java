/*
 * Gives each attendee order a label, a comparator and a section heading. The name and company
 * orders share one text key per attendee for sorting and headings; RATING has no key, so it sorts
 * by points and gives no sections.
 */
package com.brivivel.android.app.adapters.attendee;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.Utils;

import java.util.Comparator;
import java.util.Locale;

import rx.functions.Func1;

/**
 * The orders of the attendees' list, as R.array.attendee_sort_by_array names them. Each but
 * RATING puts the attendees in sections.
 */
public enum AttendeeSorting {
    FIRST_NAME(R.string.first_name, attendee -> attendee.firstName + " " + attendee.lastName),
    LAST_NAME(R.string.last_name, attendee -> attendee.lastName + " " + attendee.firstName),
    COMPANY(R.string.company, attendee -> attendee.company),
    RATING(R.string.rating, null);

    public final int stringResId;
    private final Func1<Attendee, String> key;

    AttendeeSorting(int stringResId, Func1<Attendee, String> key) {
        this.stringResId = stringResId;
        this.key = key;
    }

    /**
     * With no key, higher points sort first: a at 10 and b at 3 give 3 - 10 = -7, so a comes
     * before b. Keys are lowercased in the default locale so case does not affect order.
     */
    public Comparator<Attendee> comparator() {
        return key == null ? (a, b) -> b.points - a.points
                : Utils.compareBy(attendee -> String.valueOf(key.call(attendee)).toLowerCase(Locale.getDefault()));
    }

    public String section(Attendee attendee) {
        // A blank or all-space key yields null, meaning the attendee gets no heading.
        String value = key == null ? null : String.valueOf(key.call(attendee)).trim();
        if (value == null || value.isEmpty()) {
            return null;
        }
        // COMPANY uses the whole trimmed name as its heading; the name orders use the uppercased
        // first letter, so "ada lovelace" falls under "A".
        return this == COMPANY ? value : value.substring(0, 1).toUpperCase(Locale.getDefault());
    }
}
