package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.model.features.items.AboutSection;

/**
 * A section of the event's about page: its title and the start of its text.
 */
public class AboutSectionDelegate extends BaseGuideDelegate<AboutSection, BaseGuideDelegate.GuideViewHolder> {
    private final Context context;

    public AboutSectionDelegate(Context context) {
        super(AboutSection.class);
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createGuideViewHolder(context, parent);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, AboutSection section, int position) {
        bindGuideItem(holder, section, section.id, section.title, section.text, null, false, changed -> { });
    }
}
