/*
 * Error handler of the query pipeline. It forwards the throwable to the view through an error
 * notifier. After onError, RxJava ends the subscription, so later queries go unsearched until
 * observeQueryUpdates is called again.
 */
package com.brivivel.android.app.mvp.search;

import rx.functions.Action1;

final class SearchErrorRouter implements Action1 {

    private final GlobalSearchPresenterImpl presenter;

    private SearchErrorRouter(GlobalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 forPresenter(GlobalSearchPresenterImpl presenter) {
        return new SearchErrorRouter(presenter);
    }

    @Override
    public void call(Object e) {
        presenter.withView(ErrorViewNotifier.forError((Throwable) e));
    }
}
