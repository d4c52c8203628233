package com.brivivel.android.app.mvp.timeline;

/**
 * Second View adapter, routing to access$3200 rather than access$3600, so the two are not
 * interchangeable.
 */
final class PostActionViewCallbackTwo implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionViewCallbackTwo(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionViewCallbackTwo(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$3200(this.presenter, (PostActionPresenter.View) o);
    }
}
