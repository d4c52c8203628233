/*
 * Maps an AttendeeSorting to its display string by delegating to AttendeeFragment.getSortingLabel
 * with the captured fragment.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;

/**
 * The label of a sorting in the sort dialog.
 */
final class SortingLabelFunction implements rx.functions.Func1<AttendeeSorting, String> {
    private final AttendeeFragment fragment;

    private SortingLabelFunction(AttendeeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Factory typed as Func1. The constructor is private, so callers can only get an instance
     * here.
     */
    public static rx.functions.Func1<AttendeeSorting, String> create(AttendeeFragment fragment) {
        return new SortingLabelFunction(fragment);
    }

    @Override
    public String call(AttendeeSorting sorting) {
        return AttendeeFragment.getSortingLabel(fragment, sorting);
    }
}
