package com.brivivel.android.app.data;

/**
 * An item known by an id of its own.
 */
public interface Identifiable {
    /**
     * The id that tells this item apart from others of its kind.
     */
    String getId();
}
