/*
 * Turns each BookmarkBriefcase in an RxJava stream into a list item by calling the static
 * FavoritesFragment.item. The fragment is fixed when the mapper is created.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

final class BookmarkItemMapper implements rx.functions.Func1 {
    private final FavoritesFragment fragment;

    private BookmarkItemMapper(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesFragment fragment) {
        return new BookmarkItemMapper(fragment);
    }

    @Override
    public Object call(Object bookmark) {
        // A value that is not a BookmarkBriefcase fails here with ClassCastException.
        return FavoritesFragment.item(fragment, (BookmarkBriefcase) bookmark);
    }
}
