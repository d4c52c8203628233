package com.brivivel.android.app.model.chat;

/**
 * A private message, sent by the user (mine) or to them; a picture has its photoUrl.
 */
public class ChatMessage {
    public String text;
    public String photoUrl;
    /**
     * True when the signed-in user sent it, false when it was received.
     */
    public boolean mine;
}
