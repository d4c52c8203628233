/*
 * Holds the event's speaker list and hands that same list to both search and bookmarking, so both
 * see identical items in identical order. The sorting value is stored as received, and nothing in
 * this class reads it.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Speaker;

import java.util.List;

/**
 * The event's speakers; sorting "manual" keeps their order, otherwise they are grouped by letter.
 */
public class SpeakersFeature extends Feature implements SearchableFeature<Speaker>, BookmarkableFeature {
    public String sorting;
    public List<Speaker> speakers;

    public List<Speaker> speakers() {
        return speakers;
    }

    @Override
    public List<Speaker> getSearchableItems() {
        return speakers;
    }

    @Override
    public List<Speaker> getBookmarkableItems() {
        // Delegating here keeps the bookmarkable list and the searchable list from ever becoming
        // two different lists.
        return getSearchableItems();
    }
}
