package com.brivivel.android.app.providers.datasets;

/**
 * The hub's events; the events hub fills it in.
 */
public class EventsReactiveDataset {
}
