package com.brivivel.android.app.ui.navigation;

/**
 * The kinds of content that ContentSwitcherCompat opens from parameters.
 */
public enum ContentTypes {
    /**
     * Three kinds only; ordinal() follows this order, so reordering them changes each ordinal.
     */
    RESET_PASSWORD, SPEAKER, SESSION
}
