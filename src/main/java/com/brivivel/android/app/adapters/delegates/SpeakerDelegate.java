package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

/**
 * A speaker's row: name, position and company, bookmark.
 */
public class SpeakerDelegate extends BaseGuideDelegate<Speaker, BaseGuideDelegate.GuideViewHolder> {
    private final Context context;
    private final FollowBookmarkController bookmarkController;
    private final SpeakersAdapter owner;
    private final boolean showBookmark;

    private SpeakerDelegate(Context context, FollowBookmarkController bookmarkController, SpeakersAdapter owner, boolean showBookmark) {
        super(Speaker.class);
        this.context = context;
        this.bookmarkController = bookmarkController;
        this.owner = owner;
        this.showBookmark = showBookmark;
    }

    public static SpeakerDelegate create(Context context, FollowBookmarkController bookmarkController,
                                         SpeakersAdapter owner, boolean showBookmark) {
        return new SpeakerDelegate(context, bookmarkController, owner, showBookmark);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createGuideViewHolder(context, parent);
    }

    @Override
    void onBindViewHolder(GuideViewHolder holder, Speaker speaker, int position) {
        String subtitle = speaker.position == null ? speaker.company : speaker.position + ", " + speaker.company;
        bindGuideItem(holder, speaker, speaker.id, speaker.getName(), subtitle, bookmarkController, showBookmark,
                owner::notifyItemChanged);
    }
}
