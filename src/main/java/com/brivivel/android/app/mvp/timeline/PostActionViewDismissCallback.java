package com.brivivel.android.app.mvp.timeline;

/**
 * Holds no presenter because access$2900 is static and takes only the View, so one shared instance
 * suffices.
 */
final class PostActionViewDismissCallback implements rx.c.b_2 {
    private static final PostActionViewDismissCallback instance = new PostActionViewDismissCallback();

    private PostActionViewDismissCallback() {
    }

    public static rx.c.b_2 get() {
        return instance;
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$2900((PostActionPresenter.View) o);
    }
}
