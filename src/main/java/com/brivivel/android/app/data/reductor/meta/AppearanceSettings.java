/*
 * Keeps the hub's three brand colours as ints. setColors carries the hub's colour strings, and the
 * reducer parses each one separately. Where a string is missing or unreadable, the reducer keeps
 * that colour's current value, so a partial update changes only the colours it supplies.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.graphics.Color;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * The hub's colours for toolbars and other branded surfaces.
 */
public final class AppearanceSettings {
    public static final String SET_COLORS = "APPEARANCE_SET_COLORS";

    private AppearanceSettings() {
    }

    public static final class Colors {
        private final int background;
        private final int foreground;
        private final int text;

        public Colors(int background, int foreground, int text) {
            this.background = background;
            this.foreground = foreground;
            this.text = text;
        }

        public int background() {
            return background;
        }

        public int foreground() {
            return foreground;
        }

        public int text() {
            return text;
        }
    }

    public static Action setColors(HubSettings.Colors colors) {
        return new Action(SET_COLORS, colors);
    }

    public static Reducer<Colors> reducer() {
        return (state, action) -> {
            if (!SET_COLORS.equals(action.type)) {
                return state;
            }
            HubSettings.Colors colors = action.getValue(0);
            // Each colour falls back on its own: with background "#FF0000", foreground null and an
            // unparseable text, only the background changes.
            return new Colors(parse(colors.background, state.background()),
                    parse(colors.foreground, state.foreground()),
                    parse(colors.text, state.text()));
        };
    }

    /**
     * Turns a colour string into an int with Color.parseColor. A null string, or one that
     * parseColor rejects with IllegalArgumentException, gives the fallback instead of failing the
     * reduce.
     */
    static int parse(String color, int fallback) {
        try {
            return color == null ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
