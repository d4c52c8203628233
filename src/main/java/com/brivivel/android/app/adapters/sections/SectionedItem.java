package com.brivivel.android.app.adapters.sections;

/**
 * A row of a list in sections: its type, and the id of the section it belongs to.
 */
public interface SectionedItem<T> {
    T getType();

    /**
     * Should match getId of the section this row belongs to.
     */
    int getSectionId();
}
