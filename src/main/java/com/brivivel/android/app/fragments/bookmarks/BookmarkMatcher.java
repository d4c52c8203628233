package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

/**
 * Captures a String once and combines it with each emitted BookmarkBriefcase through the bridge.
 */
final class BookmarkMatcher implements rx.functions.Func1 {
    private final String string;

    private BookmarkMatcher(String string) {
        this.string = string;
    }

    public static rx.functions.Func1 create(String string) {
        return new BookmarkMatcher(string);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesPagerFragment.isBookmarked(string, (BookmarkBriefcase) o);
    }
}
