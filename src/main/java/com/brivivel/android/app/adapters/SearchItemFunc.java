package com.brivivel.android.app.adapters;

import android.content.Context;

import java.util.Map;

/**
 * Same shape as the favorites builder but delegates to SearchAdapter.buildItem; the raw
 * collaborator types need the unchecked suppression.
 */
@SuppressWarnings("unchecked")
final class SearchItemFunc implements rx.functions.Func1 {
    private final Map map;
    private final org.threeten.bp.LocalDateTime itemIdResolver;
    private final Context context;

    private final org.threeten.bp.LocalDateTime sectionIdResolver;
    private final org.threeten.bp.LocalDateTime headerIdResolver;
    private final org.threeten.bp.format.DateTimeFormatter resultCallback;

    private SearchItemFunc(Map map,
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
        return new SearchItemFunc(map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback);
    }

    @Override
    public Object call(Object t1) {
        // The incoming element must be an org.a.a.h instance; anything else fails the cast with
        // ClassCastException.
        return SearchAdapter.buildItem(
                map, itemIdResolver, context, sectionIdResolver, headerIdResolver, resultCallback, (org.threeten.bp.LocalDateTime) t1);
    }
}
