/*
 * Holds a (results, query) pair. Applied to a view, it passes the list in the pair's first element
 * to onSearchResult and ignores the query.
 */
package com.brivivel.android.app.mvp.search;

import android.util.Pair;

import java.util.List;

import rx.functions.Action1;

final class ResultsNotifier implements Action1 {

    private final Pair pair;

    private ResultsNotifier(Pair pair) {
        this.pair = pair;
    }

    public static Action1 forPair(Pair pair) {
        return new ResultsNotifier(pair);
    }

    @Override
    public void call(Object view) {
        ((GlobalSearchPresenter.View) view).onSearchResult((List<Object>) pair.first);
    }
}
