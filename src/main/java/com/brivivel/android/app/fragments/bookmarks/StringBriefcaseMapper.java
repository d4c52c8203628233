package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

/**
 * Captures a String once and combines it with each emitted BookmarkBriefcase through the bridge.
 */
final class StringBriefcaseMapper implements rx.functions.Func1 {
    private final String string;

    private StringBriefcaseMapper(String string) {
        this.string = string;
    }

    public static rx.functions.Func1 create(String string) {
        return new StringBriefcaseMapper(string);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.isBookmarked(string, (BookmarkBriefcase) o);
    }
}
