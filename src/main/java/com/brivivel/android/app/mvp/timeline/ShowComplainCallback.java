package com.brivivel.android.app.mvp.timeline;

/**
 * Holds no presenter because showComplain is static and takes only the View, so one shared instance
 * suffices.
 */
final class ShowComplainCallback implements rx.functions.Action1 {
    /**
     * Created when the class loads. It holds no state, so one instance serves every presenter.
     */
    private static final ShowComplainCallback instance = new ShowComplainCallback();

    private ShowComplainCallback() {
    }

    public static rx.functions.Action1 get() {
        return instance;
    }

    @Override
    public void call(Object view) {
        PostActionPresenterImpl.showComplain((PostActionPresenter.View) view);
    }
}
