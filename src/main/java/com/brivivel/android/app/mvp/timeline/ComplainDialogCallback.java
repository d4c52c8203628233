package com.brivivel.android.app.mvp.timeline;

/**
 * Shared stateless callback; it calls onComplain on the View, just as ComplainViewCallback does.
 */
final class ComplainDialogCallback implements rx.c.b_2 {
    private static final ComplainDialogCallback instance = new ComplainDialogCallback();

    private ComplainDialogCallback() {
    }

    public static rx.c.b_2 get() {
        return instance;
    }

    @Override
    public void call(Object o) {
        ((PostActionPresenter.View) o).onComplain();
    }
}
