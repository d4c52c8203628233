/*
 * Maps each day emitted by an RxJava stream to a favorites list item by delegating to
 * FavoritesAdapter.buildItem. The titles map, context, formatter and the three reference dates are
 * captured once at creation and passed with every element. The reference dates therefore stay
 * fixed for the life of the function instead of being recomputed for each day.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;

import java.util.Map;

@SuppressWarnings("unchecked")
final class FavoritesItemFunc implements rx.functions.Func1 {
    /**
     * Held as given, not copied, so later changes the caller makes to this map are seen by later
     * calls.
     */
    private final Map titles;
    private final org.threeten.bp.LocalDateTime today;
    private final Context context;

    /**
     * Passed straight through to buildItem next to today; nothing here checks how they relate to
     * today.
     */
    private final org.threeten.bp.LocalDateTime yesterday;
    private final org.threeten.bp.LocalDateTime tomorrow;
    private final org.threeten.bp.format.DateTimeFormatter formatter;

    private FavoritesItemFunc(Map titles,
                              org.threeten.bp.LocalDateTime today,
                              Context context,
                              org.threeten.bp.LocalDateTime yesterday,
                              org.threeten.bp.LocalDateTime tomorrow,
                              org.threeten.bp.format.DateTimeFormatter formatter) {

        this.titles = titles;
        this.today = today;
        this.context = context;
        this.yesterday = yesterday;
        this.tomorrow = tomorrow;
        this.formatter = formatter;
    }

    /**
     * Static factory that returns the function as a raw Func1, for use wherever an untyped mapping
     * function is expected.
     */
    public static rx.functions.Func1 create(Map titles,
                                org.threeten.bp.LocalDateTime today,
                                Context context,
                                org.threeten.bp.LocalDateTime yesterday,
                                org.threeten.bp.LocalDateTime tomorrow,
                                org.threeten.bp.format.DateTimeFormatter formatter) {
        return new FavoritesItemFunc(titles, today, context, yesterday, tomorrow, formatter);
    }

    @Override
    public Object call(Object day) {
        // The incoming element must be a LocalDateTime; anything else fails the cast with
        // ClassCastException.
        return FavoritesAdapter.buildItem(
                titles, today, context, yesterday, tomorrow, formatter, (org.threeten.bp.LocalDateTime) day);
    }
}
