package com.brivivel.android.app.adapters;

import android.content.Context;

import java.util.Map;

/**
 * Same shape as the favorites builder but delegates to SearchAdapter.buildItem; the raw
 * collaborator types need the unchecked suppression.
 */
@SuppressWarnings("unchecked")
final class SearchItemFunc implements rx.c.g {
    private final Map map;
    private final org.a.a.h itemIdResolver;
    private final Context context;

    private final org.a.a.h sectionIdResolver;
    private final org.a.a.h headerIdResolver;
    private final org.a.a.b.b_2 resultCallback;

    private SearchItemFunc(Map map,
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
        return new SearchItemFunc(map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback);
    }

    @Override
    public Object call(Object t1) {
        // The incoming element must be an org.a.a.h instance; anything else fails the cast with
        // ClassCastException.
        return SearchAdapter.buildItem(
                map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback, (org.a.a.h) t1);
    }
}
