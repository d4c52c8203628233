package com.brivivel.android.app.providers.timeline;

/**
 * The event's timeline as the guide screens are given it; none of them reads it yet.
 */
public class TimeLineAgregator {
}
