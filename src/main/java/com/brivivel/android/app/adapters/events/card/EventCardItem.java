/*
 * Describes one row of an event card: which section it belongs to, whether it is that section's
 * header or which kind of content it holds, and the section's id.
 */
package com.brivivel.android.app.adapters.events.card;

import com.brivivel.android.app.adapters.sections.SectionedItem;

/**
 * A row of an event's card: a section's header, or its content.
 */
public class EventCardItem implements SectionedItem<EventCardItem.Type> {

    /**
     * EventCardAdapter uses these ordinals as RecyclerView view types; FEATURE is the case its
     * switches handle as the default.
     */
    public enum Type {
        SECTION, LOCATION, DESCRIPTION, FEATURE
    }

    private final EventCardSection section;
    private final Type type;
    private final int sectionId;

    public EventCardItem(EventCardSection section, Type type, int sectionId) {
        this.section = section;
        this.type = type;
        this.sectionId = sectionId;
    }

    public EventCardSection getSection() {
        return section;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }
}
