/*
 * A schedule entry whose day and start time are kept as text and combined into a LocalDateTime on
 * demand. Search and display both use the title.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Identifiable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

import java.io.Serializable;
import java.util.List;

/**
 * A session of the schedule: its day ("yyyy-MM-dd"), its times ("HH:mm"), its place and the ids
 * of its speakers.
 */
public class Session implements Identifiable, SearchableItem, Serializable {
    public String id;
    public String featureId;
    public String type;
    public String title;
    public String description;
    public String date;
    public String start;
    public String end;
    public String place;
    public List<String> speakers;

    @Override
    public String getId() {
        return id;
    }

    public LocalDateTime getStartDateTime() {
        // Parses on every call using the ISO formats. A malformed date or start throws
        // DateTimeParseException, and a null one throws rather than returning null. For example,
        // start "09:30" gives a time of 9:30 on the parsed day.
        return LocalDateTime.of(LocalDate.parse(date), LocalTime.parse(start));
    }

    @Override
    public String getSearchableText() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
