/*
 * Defines the contract between the global search screen and its presenter. The presenter builds a
 * search engine from an activity and turns a stream of query strings into view callbacks for
 * progress, results, empty results and errors.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.mvp.ColoredAppView;
import com.brivivel.android.app.mvp.Presenter;
import com.brivivel.android.app.utils.SearchEngine;

import java.util.List;

public interface GlobalSearchPresenter extends Presenter<GlobalSearchPresenter.View> {
    void createSearchEngine(BaseAppActivity activity);
    void observeQueryUpdates(rx.Observable<String> query);

    interface View extends ColoredAppView {
        void onSearchError(Throwable error);
        void onSearchEngineCreated(SearchEngine engine);
        void onSearchResult(List<Object> result);
        void onSearchEmpty(String query);
        void showProgress();
    }
}
