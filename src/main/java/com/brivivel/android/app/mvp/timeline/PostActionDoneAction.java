package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's access$3300 when invoked.
 */
final class PostActionDoneAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private PostActionDoneAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new PostActionDoneAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.access$3300(this.presenter);
    }
}
