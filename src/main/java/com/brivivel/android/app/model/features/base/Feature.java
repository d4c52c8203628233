/*
 * Base class of event features that Jackson reads from the "type" property. The listed names map
 * to subclasses, and any other type falls back to plain Feature through defaultImpl.
 * EXISTING_PROPERTY together with visible = true keeps the type string in the type field as well,
 * so callers can branch on it.
 */
package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.PlacesFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * A feature of an event (speakers, schedule, people...); its type says which, and which class
 * reads it.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true, defaultImpl = Feature.class)
@JsonSubTypes({
        // The names must match the type strings in the data exactly. Note that "feature-maps" is
        // read as PlacesFeature.
        @JsonSubTypes.Type(value = SpeakersFeature.class, name = "feature-speakers"),
        @JsonSubTypes.Type(value = SponsorsFeature.class, name = "feature-sponsors"),
        @JsonSubTypes.Type(value = ExhibitorsFeature.class, name = "feature-exhibitors"),
        @JsonSubTypes.Type(value = PlacesFeature.class, name = "feature-maps"),
        @JsonSubTypes.Type(value = AboutFeature.class, name = "feature-about"),
        @JsonSubTypes.Type(value = ScheduleFeature.class, name = "feature-schedule")
})
public class Feature implements Serializable {
    // AppStageConfig.Data.getFeature matches on this id.
    public String id;
    public String type;
    public String name;

    public String id() {
        return id;
    }

    public String type() {
        return type;
    }

    public String name() {
        return name;
    }
}
