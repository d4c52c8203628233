package com.brivivel.android.app.mvp.timeline;

/**
 * Holds no presenter because showLike is static and takes only the View, so one shared instance
 * suffices.
 */
final class ShowLikeCallback implements rx.functions.Action1 {
    /**
     * Created when the class loads; it holds no state.
     */
    private static final ShowLikeCallback instance = new ShowLikeCallback();

    private ShowLikeCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        PostActionPresenterImpl.showLike((PostActionPresenter.View) view);
    }
}
