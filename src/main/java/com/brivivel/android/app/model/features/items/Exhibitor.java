/*
 * An exhibitor's identity, name, booth and description. Search matches the name and booth
 * together, while the display text is the name alone.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import java.io.Serializable;

public class Exhibitor implements Identifiable, SearchableItem, Serializable {
    public String id;
    public String name;
    public String booth;
    public String description;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public String getSearchableText() {
        // Name "Hall" at booth "B4" yields "Hall B4". A null booth becomes the literal text
        // "null".
        return name + " " + booth;
    }
}
