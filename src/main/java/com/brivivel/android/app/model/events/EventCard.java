/*
 * Serializable event summary read through public fields, with typed accessors. The two date
 * strings are parsed again on each call.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.features.base.Feature;

import org.threeten.bp.LocalDate;

import java.io.Serializable;
import java.util.List;

/**
 * What the hub shows of an event: its name, dates ("yyyy-MM-dd"), place and description, and the
 * guide features it presents before one joins.
 */
public class EventCard implements Serializable {
    public String name;
    public String startDate;
    public String endDate;
    public String venue;
    public double lat;
    public double lng;
    public String description;
    public boolean featured;
    public boolean codeRequired;
    public String buttonLink;
    public List<Feature> features;

    public LocalDate startDate() {
        // A missing date gives null. Text that is not an ISO local date makes LocalDate.parse
        // throw DateTimeParseException.
        return startDate == null ? null : LocalDate.parse(startDate);
    }

    public LocalDate endDate() {
        return endDate == null ? null : LocalDate.parse(endDate);
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean codeRequired() {
        return codeRequired;
    }

    public String buttonLink() {
        return buttonLink;
    }

    public double lat() {
        return lat;
    }

    public double lng() {
        return lng;
    }

    public String venue() {
        return venue;
    }
}
