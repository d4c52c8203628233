/*
 * Maps each day emitted by an RxJava stream to a search list item through SearchAdapter.buildItem.
 * The titles map, context, formatter and the three reference dates are captured once at creation
 * and reused for every element. Because they are captured once, the dates do not move forward
 * during the function's lifetime.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;

import java.util.Map;

@SuppressWarnings("unchecked")
final class SearchItemFunc implements rx.functions.Func1 {
    /**
     * Kept by reference, not copied, so changes to the caller's map after creation reach later
     * calls.
     */
    private final Map titles;
    private final org.threeten.bp.LocalDateTime today;
    private final Context context;

    /**
     * Forwarded to buildItem together with today; nothing here checks their order or spacing.
     */
    private final org.threeten.bp.LocalDateTime yesterday;
    private final org.threeten.bp.LocalDateTime tomorrow;
    private final org.threeten.bp.format.DateTimeFormatter formatter;

    private SearchItemFunc(Map titles,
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
     * Static factory that returns the function as a raw Func1, so it fits wherever an untyped
     * mapper is expected.
     */
    public static rx.functions.Func1 create(Map titles,
                                org.threeten.bp.LocalDateTime today,
                                Context context,
                                org.threeten.bp.LocalDateTime yesterday,
                                org.threeten.bp.LocalDateTime tomorrow,
                                org.threeten.bp.format.DateTimeFormatter formatter) {
        return new SearchItemFunc(titles, today, context, yesterday, tomorrow, formatter);
    }

    @Override
    public Object call(Object day) {
        // The incoming element must be a LocalDateTime; anything else fails the cast with
        // ClassCastException.
        return SearchAdapter.buildItem(
                titles, today, context, yesterday, tomorrow, formatter, (org.threeten.bp.LocalDateTime) day);
    }
}
