package com.brivivel.android.app.adapters.sections;

/**
 * A section of a list, known by its id; it makes its own header row.
 */
public abstract class AbstractSection<T> {
    private final int id;

    protected AbstractSection(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Makes the header row that opens this section.
     */
    public abstract SectionedItem<T> createSectionItem();
}
