package com.brivivel.android.app.utils;

import java.util.List;
import java.util.Map;

/**
 * Items put into named groups.
 */
public final class DataUtils {
    private DataUtils() {
    }

    /**
     * The group names in order, and each group's items.
     */
    public static class SortedData<T> {
        public List<String> groups;
        public Map<String, List<T>> data;
    }
}
