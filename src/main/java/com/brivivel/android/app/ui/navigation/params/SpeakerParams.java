/*
 * Carries a speaker into its screen's arguments. ContentSwitcherCompat.open builds it through
 * create, and the details screen reads it back with speaker().
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.features.items.Speaker;

import java.io.Serializable;

/**
 * Opens a speaker's screen.
 */
public class SpeakerParams implements Serializable {
    private final Speaker speaker;

    private SpeakerParams(Speaker speaker) {
        this.speaker = speaker;
    }

    public static SpeakerParams create(Speaker speaker) {
        return new SpeakerParams(speaker);
    }

    public Speaker speaker() {
        return speaker;
    }
}
