package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's access$3700 when invoked.
 */
final class PostActionCompleteAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private PostActionCompleteAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new PostActionCompleteAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.access$3700(this.presenter);
    }
}
