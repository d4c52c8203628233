package com.brivivel.android.app.mvp.timeline;

/**
 * Holds no presenter because access$2900 is static and takes only the View, so one shared instance
 * suffices.
 */
final class PostActionViewDismissCallback implements rx.functions.Action1 {
    private static final PostActionViewDismissCallback instance = new PostActionViewDismissCallback();

    private PostActionViewDismissCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$2900((PostActionPresenter.View) o);
    }
}
