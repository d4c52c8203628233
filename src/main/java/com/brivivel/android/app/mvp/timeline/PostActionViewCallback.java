package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a PostActionPresenter.View to the presenter's access$3600 on each call.
 */
final class PostActionViewCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionViewCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionViewCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$3600(this.presenter, (PostActionPresenter.View) o);
    }
}
