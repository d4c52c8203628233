package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.AboutSection;

import java.util.List;

/**
 * What the event tells about itself, in sections.
 */
public class AboutFeature extends Feature {
    /**
     * Sections are neither searchable nor bookmarkable, unlike the other guide features.
     */
    public List<AboutSection> sections;
}
