package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import java.io.Serializable;
import java.util.List;

/**
 * A place of an event; attached lists the guide items found there.
 */
public class Place implements Identifiable, SearchableItem, GroupedItem, Serializable {
    /**
     * No equals override, so a place is matched in group lists only by the same instance.
     */
    public String id;
    public String name;
    public String description;
    public List<String> attached;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Only the name is searched; description and attached are not.
     */
    @Override
    public String getSearchableText() {
        return name;
    }
}
