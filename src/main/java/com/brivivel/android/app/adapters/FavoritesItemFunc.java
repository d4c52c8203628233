package com.brivivel.android.app.adapters;

import android.content.Context;

import java.util.Map;

/**
 * The stored collaborators are raw types, so the unchecked cast warnings are silenced here.
 */
@SuppressWarnings("unchecked")
final class FavoritesItemFunc implements rx.c.g {
    private final Map map;
    private final org.a.a.h itemIdResolver;
    private final Context context;

    private final org.a.a.h sectionIdResolver;
    private final org.a.a.h headerIdResolver;
    private final org.a.a.b.b_2 resultCallback;

    /**
     * Holds every argument unchanged so each call can hand the same six values, plus the incoming
     * element, to FavoritesAdapter.buildItem.
     */
    private FavoritesItemFunc(Map map,
                              org.a.a.h itemIdResolver,
                              Context context,
                              org.a.a.h sectionIdResolver,
                              org.a.a.h headerIdResolver,
                              org.a.a.b.b_2 resultCallback) {

        this.map = map;
        this.itemIdResolver = itemIdResolver;
        this.context = context;
        this.sectionIdResolver = sectionIdResolver;
        this.headerIdResolver = headerIdResolver;
        this.resultCallback = resultCallback;
    }

    public static rx.c.g create(Map map,
                                org.a.a.h itemIdResolver,
                                Context context,
                                org.a.a.h sectionIdResolver,
                                org.a.a.h headerIdResolver,
                                org.a.a.b.b_2 resultCallback) {
        return new FavoritesItemFunc(map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback);
    }

    @Override
    public Object call(Object t1) {
        // The incoming element must be an org.a.a.h instance; anything else fails the cast with
        // ClassCastException.
        return FavoritesAdapter.buildItem(
                map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback, (org.a.a.h) t1);
    }
}
