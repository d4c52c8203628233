/*
 * Maps each emitted Integer count to the favorites title returned by
 * FavoritesNotesPagerFragment.favoritesTitle. It uses the Context captured at creation for every
 * count.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;

final class FavoritesTitleMapper implements rx.functions.Func1 {
    private final Context context;

    private FavoritesTitleMapper(Context context) {
        this.context = context;
    }

    public static rx.functions.Func1 create(Context context) {
        return new FavoritesTitleMapper(context);
    }

    @Override
    public Object call(Object count) {
        return FavoritesNotesPagerFragment.favoritesTitle(context, (Integer) count);
    }
}
