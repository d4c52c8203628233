/*
 * Contract for liking, commenting, hiding, unhiding, complaining and saving a photo on one
 * timeline item: init hands over the item's state, and the view gets one callback per outcome or
 * an error.
 */
package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.mvp.Presenter;

/**
 * The actions on one post or photo of the timeline.
 */
public interface PostActionPresenter extends Presenter<PostActionPresenter.View> {

    interface View {
        void onPostLike();

        void onError(String title, String message);

        void onPostComment();

        void onPostStateUpdated(boolean hidden);

        void onComplain();

        void onSavePhoto();
    }

    void init(SocialContentWrapper content);

    void toggleLike();

    void comment();

    void hide();

    void unhide();

    void complain(boolean authorized);

    void savePhoto();
}
