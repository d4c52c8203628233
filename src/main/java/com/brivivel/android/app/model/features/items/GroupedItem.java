package com.brivivel.android.app.model.features.items;

/** An item of a grouped feature. */
public interface GroupedItem {
}
