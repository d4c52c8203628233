/*
 * Passes the position chosen in the sort dialog, boxed as an Integer, to
 * AttendeeFragment.onSortingSelected along with the captured fragment.
 */
package com.brivivel.android.app.fragments.attendees;

/**
 * Applies the sorting picked in the sort dialog.
 */
final class SortDialogSelectionHandler implements rx.functions.Action1<Integer> {
    private final AttendeeFragment fragment;

    private SortDialogSelectionHandler(AttendeeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The single entry point, since the constructor is private.
     */
    public static rx.functions.Action1<Integer> create(AttendeeFragment fragment) {
        return new SortDialogSelectionHandler(fragment);
    }

    @Override
    public void call(Integer position) {
        AttendeeFragment.onSortingSelected(fragment, position);
    }
}
