package com.brivivel.android.app.adapters;

import android.content.Context;

import java.util.Map;

/**
 * The stored collaborators are raw types, so the unchecked cast warnings are silenced here.
 */
@SuppressWarnings("unchecked")
final class FavoritesItemFunc implements rx.functions.Func1 {
    private final Map map;
    private final org.threeten.bp.LocalDateTime itemIdResolver;
    private final Context context;

    private final org.threeten.bp.LocalDateTime sectionIdResolver;
    private final org.threeten.bp.LocalDateTime headerIdResolver;
    private final org.threeten.bp.format.DateTimeFormatter resultCallback;

    /**
     * Holds every argument unchanged so each call can hand the same six values, plus the incoming
     * element, to FavoritesAdapter.buildItem.
     */
    private FavoritesItemFunc(Map map,
                              org.threeten.bp.LocalDateTime itemIdResolver,
                              Context context,
                              org.threeten.bp.LocalDateTime sectionIdResolver,
                              org.threeten.bp.LocalDateTime headerIdResolver,
                              org.threeten.bp.format.DateTimeFormatter resultCallback) {

        this.map = map;
        this.itemIdResolver = itemIdResolver;
        this.context = context;
        this.sectionIdResolver = sectionIdResolver;
        this.headerIdResolver = headerIdResolver;
        this.resultCallback = resultCallback;
    }

    public static rx.functions.Func1 create(Map map,
                                org.threeten.bp.LocalDateTime itemIdResolver,
                                Context context,
                                org.threeten.bp.LocalDateTime sectionIdResolver,
                                org.threeten.bp.LocalDateTime headerIdResolver,
                                org.threeten.bp.format.DateTimeFormatter resultCallback) {
        return new FavoritesItemFunc(map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback);
    }

    @Override
    public Object call(Object t1) {
        // The incoming element must be an org.a.a.h instance; anything else fails the cast with
        // ClassCastException.
        return FavoritesAdapter.buildItem(
                map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback, (org.threeten.bp.LocalDateTime) t1);
    }
}
