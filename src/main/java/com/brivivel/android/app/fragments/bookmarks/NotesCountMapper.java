/*
 * Maps each emitted List of briefcases through FavoritesNotesPagerFragment.countNotes, together
 * with the fragment captured at creation. The same fragment is used for every list.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

final class NotesCountMapper implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private NotesCountMapper(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesPagerFragment fragment) {
        return new NotesCountMapper(fragment);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesNotesPagerFragment.countNotes(fragment, (List) briefcases);
    }
}
