/*
 * Maps each query string to an observable of (results, query) pairs, for use by the presenter's
 * switchMap.
 */
package com.brivivel.android.app.mvp.search;

import android.text.TextUtils;
import android.util.Pair;

import java.util.Collections;

import rx.functions.Func1;

final class QueryToSearchMapper implements Func1 {

    private final GlobalSearchPresenterImpl presenter;

    private QueryToSearchMapper(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Func1 forPresenter(GlobalSearchPresenterImpl presenter) {
        return new QueryToSearchMapper(presenter);
    }

    @Override
    public Object call(Object data) {
        String query = (String) data;
        // An empty query yields an empty result without running a search
        if (TextUtils.isEmpty(query)) {
            return rx.Observable.just(Pair.create(Collections.emptyList(), query));
        } else {
            // Progress is shown only for non-empty queries. This runs on the main thread, because
            // the pipeline switches to it just before switchMap.
            presenter.withView(ProgressNotifier.getInstance());
            // The engine gets the lowercased text, but the pair keeps the query as typed: "Foo" is
            // searched as "foo" and reported as "Foo".
            return presenter.searchEngine.newSearch(query.toLowerCase())
                    .map(SearchResultPairer.forQuery(query));
        }
    }
}
