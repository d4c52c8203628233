/*
 * A speaker's profile, contact and social details, and attached files. The full name, built from
 * first and last name, is the display text. Search also matches the company. Position and company
 * are returned as the subtitle and sub-subtitle.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import java.io.Serializable;
import java.util.List;

public class Speaker implements Identifiable, SearchableItem, Serializable {
    public String id;
    public String type;
    public String firstName;
    public String lastName;
    public String company;
    public String position;
    public String description;
    public String email;
    public String phone;
    public String twitter;
    public String google;
    public String facebook;
    public String linkedin;
    public List<FileItem> files;

    @Override
    public String getId() {
        return id;
    }

    public String getName() {
        // Plain concatenation: first "A" and last "B" give "A B". A missing part shows up as
        // "null".
        return firstName + " " + lastName;
    }

    public String getSubtitle() {
        return position;
    }

    public String getSubsubtitle() {
        return company;
    }

    @Override
    public String getSearchableText() {
        // Adding the company lets a search for the employer also find the speaker.
        return getName() + " " + company;
    }

    @Override
    public String toString() {
        return getName();
    }
}
