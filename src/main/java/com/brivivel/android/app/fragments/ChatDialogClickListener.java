package com.brivivel.android.app.fragments;

import android.content.DialogInterface;

/**
 * Passes the dialog and chosen index through untouched so sendPickedImage can interpret which
 * option was picked.
 */
final class ChatDialogClickListener implements DialogInterface.OnClickListener {

    private final ChatFragment fragment;

    private ChatDialogClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(ChatFragment fragment) {
        return new ChatDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChatFragment.sendPickedImage(fragment, dialog, which);
    }
}
