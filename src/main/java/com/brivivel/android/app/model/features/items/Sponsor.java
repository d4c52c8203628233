/*
 * A sponsor's name, level, contact and social links, and files. Search and display use only the
 * name.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import java.io.Serializable;
import java.util.List;

public class Sponsor implements Identifiable, SearchableItem, GroupedItem, Serializable {
    public String id;
    public String name;
    /**
     * SponsorsFeature.getGroupName reads this as the group name, so sponsors with an identical
     * level string are grouped together.
     */
    public String level;
    public String email;
    public String phone;
    public String website;
    public String profile;
    public String twitter;
    public String google;
    public String facebook;
    public String linkedin;
    public List<FileItem> files;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSearchableText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
