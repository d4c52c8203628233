package com.brivivel.android.app.model.briefcase;

/**
 * Timeline content the user hid for themselves.
 */
public class ContentHideBriefcase extends Briefcase {
    public String contentId;

    ContentHideBriefcase() {
    }

    /**
     * Id is "hide-" plus contentId, so hiding the same content again replaces the entry.
     */
    public ContentHideBriefcase(String contentId) {
        super("hide-" + contentId);
        this.contentId = contentId;
    }
}
