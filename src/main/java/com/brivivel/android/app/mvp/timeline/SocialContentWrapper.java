package com.brivivel.android.app.mvp.timeline;

/**
 * The state of a post or photo that its actions read and change.
 */
public interface SocialContentWrapper {
    String getId();

    boolean isLiked();

    void like(boolean liked);

    boolean isCommented();

    boolean isHidden();

    boolean isHiddenBy(String by);

    /**
     * PostWrapperImpl treats content without an id as not delivered.
     */
    boolean isDelivered();

    void updateState(boolean hidden);

    String getDownloadUrl();
}
