/*
 * Stand-in for AndroidSocialNetworks (com.androidsocialnetworks.lib), social sign-in and posting,
 * which no registry here serves. Nobody can sign in to a network here unless a test allows it.
 */
package com.androidsocialnetworks.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * A social network the user may sign in to and post to.
 */
public class SocialNetwork {
    public static volatile boolean signInAllowed;

    private final int id;
    private boolean connected;
    private final List<String> posted = new ArrayList<>();

    public SocialNetwork(int id) {
        this.id = id;
    }

    public interface LoginListener {
        void onLoginSuccess(int socialNetworkId);

        void onError(int socialNetworkId, String message);
    }

    public int getID() {
        return id;
    }

    public boolean isConnected() {
        return connected;
    }

    public void requestLogin(LoginListener listener) {
        if (signInAllowed) {
            connected = true;
            listener.onLoginSuccess(id);
        } else {
            listener.onError(id, "Signing in to social networks is not available here");
        }
    }

    public synchronized boolean postMessage(String message) {
        if (connected) {
            posted.add(message);
        }
        return connected;
    }

    public synchronized List<String> getPostedMessages() {
        return new ArrayList<>(posted);
    }
}
