package com.brivivel.android.app.mvp.timeline;

/**
 * Adapter that passes a PostActionPresenter.View to the presenter's access$2700 on each call.
 */
final class PostActionUpdateCallback implements rx.functions.Action1 {
    private final PostActionPresenterImpl presenter;

    private PostActionUpdateCallback(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to the given presenter.
     */
    public static rx.functions.Action1 of(PostActionPresenterImpl presenter) {
        return new PostActionUpdateCallback(presenter);
    }

    @Override
    public void call(Object o) {
        PostActionPresenterImpl.access$2700(this.presenter, (PostActionPresenter.View) o);
    }
}
