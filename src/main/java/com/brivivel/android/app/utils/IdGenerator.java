package com.brivivel.android.app.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each distinct key a stable id, the first key getting 0.
 */
public class IdGenerator<T> {
    private final Map<Object, Long> ids = new HashMap<>();

    public long getId(Object key) {
        Long id = ids.get(key);
        if (id == null) {
            // The next id is the current size, so ids run 0, 1, 2 with no gaps and never repeat.
            id = (long) ids.size();
            ids.put(key, id);
        }
        return id;
    }
}
