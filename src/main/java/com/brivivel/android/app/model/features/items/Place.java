package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.features.SearchableItem;

import java.io.Serializable;
import java.util.List;

/**
 * A place of an event; attached lists the guide items found there.
 */
public class Place implements Identifiable, SearchableItem, Serializable {
    public String id;
    public String name;
    public String description;
    public List<String> attached;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSearchableText() {
        return name;
    }
}
