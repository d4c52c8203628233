/*
 * Stateless action that asks a view to show its progress indicator. One shared instance serves
 * every call.
 */
package com.brivivel.android.app.mvp.search;

import rx.functions.Action1;

final class ProgressNotifier implements Action1 {

    private static final ProgressNotifier INSTANCE = new ProgressNotifier();

    private ProgressNotifier() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object view) {
        ((GlobalSearchPresenter.View) view).showProgress();
    }
}
