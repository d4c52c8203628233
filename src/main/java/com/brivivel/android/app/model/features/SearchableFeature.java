package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.List;

/**
 * A feature whose items can be searched.
 */
public interface SearchableFeature<I extends SearchableItem> {
    /**
     * Implementations may return their backing list, so callers should not modify it.
     */
    List<I> getSearchableItems();
}
