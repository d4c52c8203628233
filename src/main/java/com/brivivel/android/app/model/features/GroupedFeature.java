package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/** A feature whose items are shown under named groups. */
public interface GroupedFeature {
    boolean isGrouped();

    /**
     * May return null when the item is in no group.
     */
    String getGroupName(GroupedItem item);
}
