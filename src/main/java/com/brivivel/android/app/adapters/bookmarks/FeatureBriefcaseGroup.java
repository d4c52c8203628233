/*
 * Pairs one feature with the bookmarked items that belong to it, so they can be shown as a group.
 */
package com.brivivel.android.app.adapters.bookmarks;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

/**
 * A feature and its items that the user bookmarked.
 */
public class FeatureBriefcaseGroup {
    public final Feature feature;
    /**
     * Items are held as Identifiable, so one group can carry any item type the feature contains.
     */
    public final List<Identifiable> items;

    public FeatureBriefcaseGroup(Feature feature, List<Identifiable> items) {
        this.feature = feature;
        this.items = items;
    }
}
