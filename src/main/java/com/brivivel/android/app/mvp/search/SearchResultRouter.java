/*
 * Sorts each (results, query) pair from the pipeline. A null or empty list reaches the view as an
 * empty search for that query; any other list reaches it as results.
 */
package com.brivivel.android.app.mvp.search;

import android.util.Pair;

import java.util.List;

import rx.functions.Action1;

final class SearchResultRouter implements Action1 {

    private final GlobalSearchPresenterImpl presenter;

    private SearchResultRouter(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 forPresenter(GlobalSearchPresenterImpl presenter) {
        return new SearchResultRouter(presenter);
    }

    @Override
    public void call(Object data) {
        Pair<List<Object>, String> pair = (Pair<List<Object>, String>) data;
        // The empty-query path in QueryToSearchMapper always ends here, so clearing the text calls
        // onSearchEmpty with that same empty or null query.
        if (pair.first == null || pair.first.isEmpty()) {
            presenter.withView(EmptyResultNotifier.forPair(pair));
        } else {
            presenter.withView(ResultsNotifier.forPair(pair));
        }

    }
}
