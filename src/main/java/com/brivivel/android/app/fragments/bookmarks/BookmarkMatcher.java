/*
 * RxJava function that fixes one id and tests each emitted BookmarkBriefcase against it through
 * FavoritesNotesPagerFragment.isBookmarked.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

final class BookmarkMatcher implements rx.functions.Func1 {
    /**
     * Fixed at creation, so every call compares against this same id.
     */
    private final String id;

    private BookmarkMatcher(String id) {
        this.id = id;
    }

    public static rx.functions.Func1 create(String id) {
        return new BookmarkMatcher(id);
    }

    @Override
    public Object call(Object bookmark) {
        return FavoritesNotesPagerFragment.isBookmarked(id, (BookmarkBriefcase) bookmark);
    }
}
