package com.brivivel.android.app.model;

import java.util.List;

/**
 * A list answer of the server.
 */
public class StreamResponse<T> {
    /**
     * This is null unless set. items() returns the field as it is, null included.
     */
    public List<T> items;

    public List<T> items() {
        return items;
    }
}
