/*
 * Marks attendee mentions in an editable post text. insertMention writes "@Name " and spans the
 * mention with a coloured span that holds the attendee's id. findMentions later collects those ids
 * from the text, so edits between the two calls that delete a span also drop its id.
 */
package com.brivivel.android.app.utils;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Mentions of attendees in a post's text: spans over "@Name" that know the attendee's id.
 */
public final class MentionsHelper {
    private MentionsHelper() {
    }

    public static class MentionSpan extends ForegroundColorSpan {
        public final String attendeeId;

        public MentionSpan(String attendeeId, int color) {
            super(color);
            this.attendeeId = attendeeId;
        }
    }

    public static void insertMention(Editable text, int start, int end, String name, String attendeeId, int color) {
        String mention = "@" + name;
        // Replaces the typed range [start, end) with the mention plus a trailing space. For
        // example, "Ann" at start 5 writes "@Ann " and spans characters 5 to 9, leaving the space
        // outside the span.
        text.replace(start, end, mention + " ");
        // The exclusive-exclusive flags keep text typed right before or after the mention out of
        // the span.
        text.setSpan(new MentionSpan(attendeeId, color), start, start + mention.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns one id per span, so an attendee mentioned twice appears twice.
     */
    public static List findMentions(Editable text) {
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        List<String> ids = new ArrayList<>();
        for (MentionSpan span : spans) {
            ids.add(span.attendeeId);
        }
        return ids;
    }
}
