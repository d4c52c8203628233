/*
 * Exposes the event's places two ways: as one flat list for search, and as grouped entries whose
 * group name is found by membership. getSearchableItems and getGroupName both walk the same groups
 * list, so it has to be filled before either is called.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * The event's places in their groups.
 */
public class PlacesFeature extends Feature implements SearchableFeature<Place>, GroupedFeature {
    public List<Group> groups;

    @Override
    public List<Place> getSearchableItems() {
        // A new list is built on every call. With groups A=[p1,p2] and B=[p3], the result is
        // [p1,p2,p3], in group order.
        List<Place> places = new ArrayList<>();
        for (Group group : groups) {
            places.addAll(group.places);
        }
        return places;
    }

    @Override
    public boolean isGrouped() {
        return true;
    }

    @Override
    public String getGroupName(GroupedItem item) {
        // The first group containing the item wins, so a place listed in two groups gets the
        // earlier group's name. Place does not override equals, so contains compares references.
        for (Group group : groups) {
            if (group.places.contains(item)) {
                return group.name;
            }
        }
        // Returned when no group holds the item.
        return null;
    }
}
