/*
 * Maps each emitted Integer count to the title returned by FavoritesNotesPagerFragment.notesTitle.
 * It uses the Context captured at creation for every count.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

final class NotesTitleMapper implements rx.functions.Func1 {
    private final Context context;

    private NotesTitleMapper(Context context) {
        this.context = context;
    }

    public static rx.functions.Func1 create(Context context) {
        return new NotesTitleMapper(context);
    }

    @Override
    public Object call(Object count) {
        return FavoritesNotesPagerFragment.notesTitle(context, (Integer) count);
    }
}
