/*
 * Stand-in for AndroidSocialNetworks (com.androidsocialnetworks.lib), which no registry here serves.
 */
package com.androidsocialnetworks.lib;

import com.androidsocialnetworks.lib.impl.ChatterSocialNetwork;

/**
 * The networks the app shares to: Twitter, Facebook, LinkedIn and Chatter, one each.
 */
public class SocialNetworkManager {
    private static final SocialNetwork twitter = new SocialNetwork(1);
    private static final SocialNetwork facebook = new SocialNetwork(2);
    private static final SocialNetwork linkedIn = new SocialNetwork(3);
    private static final ChatterSocialNetwork chatter = new ChatterSocialNetwork(4);

    public SocialNetwork getTwitterSocialNetwork() {
        return twitter;
    }

    public SocialNetwork getFacebookSocialNetwork() {
        return facebook;
    }

    public SocialNetwork getLinkedInSocialNetwork() {
        return linkedIn;
    }

    public ChatterSocialNetwork getChatterSocialNetwork() {
        return chatter;
    }
}
