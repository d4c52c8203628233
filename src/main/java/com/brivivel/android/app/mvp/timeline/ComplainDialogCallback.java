/*
 * Stateless singleton Action1 that casts its argument to PostActionPresenter.View and calls
 * onComplain; a non-View argument throws ClassCastException.
 */
package com.brivivel.android.app.mvp.timeline;

final class ComplainDialogCallback implements rx.functions.Action1 {
    private static final ComplainDialogCallback instance = new ComplainDialogCallback();

    private ComplainDialogCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        ((PostActionPresenter.View) view).onComplain();
    }
}
