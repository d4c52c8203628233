package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's access$2200 when invoked.
 */
final class PostActionStartAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private PostActionStartAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new PostActionStartAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.access$2200(this.presenter);
    }
}
