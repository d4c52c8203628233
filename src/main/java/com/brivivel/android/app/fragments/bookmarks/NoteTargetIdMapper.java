/*
 * Shared stateless function that maps each NoteBriefcase to its getTargetId value. A stream of
 * notes becomes a stream of the ids those notes target.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

final class NoteTargetIdMapper implements rx.functions.Func1 {
    private static final NoteTargetIdMapper instance = new NoteTargetIdMapper();

    private NoteTargetIdMapper() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object note) {
        return ((NoteBriefcase) note).getTargetId();
    }
}
