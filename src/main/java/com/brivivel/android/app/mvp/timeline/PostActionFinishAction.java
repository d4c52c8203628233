package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's access$2300 when invoked.
 */
final class PostActionFinishAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private PostActionFinishAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new PostActionFinishAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.access$2300(this.presenter);
    }
}
