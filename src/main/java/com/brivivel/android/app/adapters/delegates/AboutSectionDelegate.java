package com.brivivel.android.app.adapters.delegates;

import android.content.Context;

import com.brivivel.android.app.model.features.items.AboutSection;

/**
 * A section of the event's about page: its title and the start of its text.
 */
public class AboutSectionDelegate extends BaseGuideDelegate<AboutSection, BaseGuideDelegate.GuideViewHolder> {

    public AboutSectionDelegate(Context context) {
        // With a null controller and the bookmark hidden, bindBookmark never touches the
        // controller.
        super(AboutSection.class, context, null, false);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, AboutSection section, int position) {
        // The bookmark is hidden, so the no-op callback never runs.
        bindGuideItem(holder, section, section.id, section.title, section.text, () -> { });
    }
}
