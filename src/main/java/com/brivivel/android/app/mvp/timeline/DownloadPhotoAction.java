/*
 * Wraps a post action presenter as an RxJava Action0 so its static downloadPhoto step can run from
 * a subscription.
 */
package com.brivivel.android.app.mvp.timeline;

/**
 * No-argument action that runs the presenter's downloadPhoto when invoked.
 */
final class DownloadPhotoAction implements rx.functions.Action0 {
    private final PostActionPresenterImpl presenter;

    private DownloadPhotoAction(PostActionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a new adapter bound to the given presenter.
     */
    public static rx.functions.Action0 of(PostActionPresenterImpl presenter) {
        return new DownloadPhotoAction(presenter);
    }

    @Override
    public void call() {
        PostActionPresenterImpl.downloadPhoto(this.presenter);
    }
}
