package com.brivivel.android.app.model.features.items;

/**
 * An item of a feature that searches find by its text.
 */
public interface SearchableItem {
    /**
     * The text a search matches against; may hold "null" where parts are missing.
     */
    String getSearchableText();
}
