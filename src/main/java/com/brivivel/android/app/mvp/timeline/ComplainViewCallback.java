/*
 * Stateless singleton Action1 that casts its argument to PostActionPresenter.View and calls
 * onComplain, doing the same as ComplainDialogCallback.
 */
package com.brivivel.android.app.mvp.timeline;

final class ComplainViewCallback implements rx.functions.Action1 {
    private static final ComplainViewCallback instance = new ComplainViewCallback();

    private ComplainViewCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        ((PostActionPresenter.View) view).onComplain();
    }
}
