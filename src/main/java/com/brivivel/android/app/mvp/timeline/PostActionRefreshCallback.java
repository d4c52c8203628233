package com.brivivel.android.app.mvp.timeline;

/**
 * Holds no presenter because access$2400 is static and takes only the View, so one shared instance
 * suffices.
 */
final class PostActionRefreshCallback implements rx.functions.Action1 {
    private static final PostActionRefreshCallback instance = new PostActionRefreshCallback();

    private PostActionRefreshCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$2400((PostActionPresenter.View) o);
    }
}
