/*
 * Groups items under headings. SortedData keeps the groups in the order each was first seen, along
 * with the items of each group. groupSpeakers either keeps the feature's manual order as one group
 * or sorts speakers by name and groups them by the first letter of their last name.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.items.Speaker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Items put into named groups.
 */
public final class DataUtils {
    public static final String MANUAL = "MANUAL";

    private DataUtils() {
    }

    /**
     * groups and data must stay in step. add keeps them so, and any direct write has to update
     * both.
     */
    public static class SortedData<T> {
        public List<String> groups = new ArrayList<>();
        public Map<String, List<T>> data = new LinkedHashMap<>();

        public void add(String group, T item) {
            List<T> items = data.get(group);
            if (items == null) {
                items = new ArrayList<>();
                groups.add(group);
                data.put(group, items);
            }
            items.add(item);
        }

        /**
         * Sums the sizes of every group's list, for example 2 + 3 = 5 for two groups.
         */
        public int getTotalItemsCount() {
            int count = 0;
            for (List<T> items : data.values()) {
                count += items.size();
            }
            return count;
        }
    }

    public static SortedData<Speaker> groupSpeakers(Context context, List<Speaker> speakers, SpeakersFeature feature) {
        SortedData<Speaker> sorted = new SortedData<>();
        // Manual sorting keeps the given order in one group named MANUAL, and no name sorting
        // happens.
        if ("manual".equals(feature.sorting)) {
            sorted.groups.add(MANUAL);
            sorted.data.put(MANUAL, new ArrayList<>(speakers));
            return sorted;
        }
        Locale locale = context.getResources().getConfiguration().locale;
        List<Speaker> byName = new ArrayList<>(speakers);
        // Sorts a copy by "last first" in lower case with the device locale. An empty last name
        // gives a key starting with a space, for example " cy", which sorts before "adams zed".
        Collections.sort(byName, Utils.compareBy(speaker -> (speaker.lastName + " " + speaker.firstName).toLowerCase(locale)));
        for (Speaker speaker : byName) {
            // The group is the upper-cased first letter of the last name, or "#" when it is empty.
            // Because the list is already sorted, each group is first met in sorted order.
            String group = TextUtils.isEmpty(speaker.lastName) ? "#" : speaker.lastName.substring(0, 1).toUpperCase(locale);
            sorted.add(group, speaker);
        }
        return sorted;
    }
}
