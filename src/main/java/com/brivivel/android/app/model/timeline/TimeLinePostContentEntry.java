/*
 * A post's content; it adds no fields to the shared timeline entry.
 */
package com.brivivel.android.app.model.timeline;

public class TimeLinePostContentEntry extends AbstractTimeLineContentEntry {
}
