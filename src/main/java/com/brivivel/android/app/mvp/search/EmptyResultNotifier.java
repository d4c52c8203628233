/*
 * Wraps a (results, query) pair so that, when applied to a view, it reports an empty search for
 * the query string held in the pair's second element.
 */
package com.brivivel.android.app.mvp.search;

import android.util.Pair;

import rx.functions.Action1;

final class EmptyResultNotifier implements Action1 {

    private final Pair pair;

    private EmptyResultNotifier(Pair pair) {
        this.pair = pair;
    }

    public static Action1 forPair(Pair pair) {
        return new EmptyResultNotifier(pair);
    }

    @Override
    public void call(Object view) {
        ((GlobalSearchPresenter.View) view).onSearchEmpty((String) pair.second);
    }
}
