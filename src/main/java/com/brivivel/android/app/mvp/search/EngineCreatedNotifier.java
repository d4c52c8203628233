/*
 * Tells a view that the presenter's search engine now exists by passing that engine to
 * onSearchEngineCreated.
 */
package com.brivivel.android.app.mvp.search;

import rx.functions.Action1;

final class EngineCreatedNotifier implements Action1 {

    private final GlobalSearchPresenterImpl presenter;

    private EngineCreatedNotifier(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 forPresenter(GlobalSearchPresenterImpl presenter) {
        return new EngineCreatedNotifier(presenter);
    }

    /**
     * Reads presenter.searchEngine when the action runs, not when it is built.
     */
    @Override
    public void call(Object view) {
        ((GlobalSearchPresenter.View) view).onSearchEngineCreated(presenter.searchEngine);
    }
}
