/*
 * Holds the event's exhibitors and returns that same stored list, not a copy, for search and for
 * bookmarks.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Exhibitor;

import java.util.List;

public class ExhibitorsFeature extends Feature implements SearchableFeature<Exhibitor>, BookmarkableFeature {
    public List<Exhibitor> exhibitors;

    public List<Exhibitor> exhibitors() {
        return exhibitors;
    }

    @Override
    public List<Exhibitor> getSearchableItems() {
        return exhibitors;
    }

    /**
     * Bookmarks and search always see the same items; the list is null if no exhibitors were read.
     */
    @Override
    public List<Exhibitor> getBookmarkableItems() {
        return getSearchableItems();
    }
}
