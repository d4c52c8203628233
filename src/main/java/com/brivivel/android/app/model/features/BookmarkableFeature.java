package com.brivivel.android.app.model.features;

import com.brivivel.android.app.data.Identifiable;

import java.util.List;

/**
 * A feature whose items the user can bookmark.
 */
public interface BookmarkableFeature {
    /**
     * Each item must carry an id through Identifiable.
     */
    List<? extends Identifiable> getBookmarkableItems();
}
