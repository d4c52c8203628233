/*
 * Tags a search emission with the query that produced it. The result is a Pair with the emission
 * first and the query second.
 */
package com.brivivel.android.app.mvp.search;

import android.util.Pair;

import rx.functions.Func1;

final class SearchResultPairer implements Func1 {

    private final String query;

    private SearchResultPairer(String query) {
        this.query = query;
    }

    public static Func1 forQuery(String query) {
        return new SearchResultPairer(query);
    }

    @Override
    public Object call(Object data) {
        return Pair.create(data, query);
    }
}
