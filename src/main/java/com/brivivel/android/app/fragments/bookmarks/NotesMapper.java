/*
 * Captures a List and a Context, then passes both with each emitted List of briefcases to
 * FavoritesNotesPagerFragment.notes. The same captured list object goes into every call.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

import java.util.List;

final class NotesMapper implements rx.functions.Func1 {
    private final List list;
    private final Context context;

    private NotesMapper(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public static rx.functions.Func1 create(List list, Context context) {
        return new NotesMapper(list, context);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesNotesPagerFragment.notes(list, context, (List) briefcases);
    }
}
