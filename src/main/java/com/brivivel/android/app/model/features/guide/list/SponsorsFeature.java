/*
 * Serves the event's sponsors to search, bookmarking and grouping from a single list. Unlike
 * places, a sponsor's group is not looked up in a collection; it is read straight off the item's
 * level.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Sponsor;

import java.util.List;

public class SponsorsFeature extends Feature implements SearchableFeature<Sponsor>, BookmarkableFeature, GroupedFeature {
    public List<Sponsor> sponsors;

    public List<Sponsor> sponsors() {
        return sponsors;
    }

    @Override
    public List<Sponsor> getSearchableItems() {
        return sponsors;
    }

    @Override
    public List<Sponsor> getBookmarkableItems() {
        return getSearchableItems();
    }

    @Override
    public boolean isGrouped() {
        return true;
    }

    @Override
    public String getGroupName(GroupedItem item) {
        // The cast assumes every item passed here is a Sponsor; any other GroupedItem, such as a
        // Place, throws ClassCastException. Sponsors with the same level string share a group, and
        // a null level gives a null group name.
        return ((Sponsor) item).level;
    }
}
