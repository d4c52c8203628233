package com.brivivel.android.app.model;

/**
 * The networks a post can be shared to.
 */
public enum SocialNetwork {
    /**
     * The constants are lowercase, so name() gives, for example, "linkedin".
     */
    twitter, facebook, linkedin, chatter
}
