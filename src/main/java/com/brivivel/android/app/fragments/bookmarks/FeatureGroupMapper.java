/*
 * Maps each BookmarkableFeature to FavoritesNotesPagerFragment.group(list, feature). The List is
 * fixed at creation, so every feature in the stream is grouped against the same list object.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;

import java.util.List;

final class FeatureGroupMapper implements rx.functions.Func1 {
    private final List list;

    private FeatureGroupMapper(List list) {
        this.list = list;
    }

    public static rx.functions.Func1 create(List list) {
        return new FeatureGroupMapper(list);
    }

    @Override
    public Object call(Object feature) {
        return FavoritesNotesPagerFragment.group(list, (BookmarkableFeature) feature);
    }
}
