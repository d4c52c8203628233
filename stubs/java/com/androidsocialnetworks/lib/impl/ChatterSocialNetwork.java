/*
 * Stand-in for AndroidSocialNetworks (com.androidsocialnetworks.lib), which no registry here serves.
 */
package com.androidsocialnetworks.lib.impl;

import com.androidsocialnetworks.lib.SocialNetwork;

/**
 * Chatter, which wants to be told when a sign-in is done.
 */
public class ChatterSocialNetwork extends SocialNetwork {
    private boolean ready;

    public ChatterSocialNetwork(int id) {
        super(id);
    }

    public void afterLogin() {
        ready = true;
    }

    @Override
    public synchronized boolean postMessage(String message) {
        return ready && super.postMessage(message);
    }
}
