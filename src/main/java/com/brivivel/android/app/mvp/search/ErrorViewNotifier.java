/*
 * Carries a search failure to a view: applying it to a view calls onSearchError with the throwable
 * captured at creation.
 */
package com.brivivel.android.app.mvp.search;

import rx.functions.Action1;

final class ErrorViewNotifier implements Action1 {

    private final Throwable error;

    private ErrorViewNotifier(Throwable error) {
        this.error = error;
    }

    public static Action1 forError(Throwable error) {
        return new ErrorViewNotifier(error);
    }

    @Override
    public void call(Object view) {
        ((GlobalSearchPresenter.View) view).onSearchError(error);
    }
}
