/*
 * Shows a post quoted inside a story by inflating the attached-content layout into the given
 * container and binding only the author header and text that the parent class handles. The item
 * overload unwraps a content item to its entry, and release lets the holder's creator end its
 * subscriptions through onRecycle.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.AvatarUtils;

/**
 * A post quoted in a story.
 */
public class AttachedPostViewHolder extends TimeLineHeaderViewHolder {

    public AttachedPostViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper,
                                  View storyView, ViewGroup container) {
        // As in the photo variant, the view must already be in the container before super runs,
        // because the base constructor binds the header views against it.
        super(adapter, holderHelper, add(container));
    }

    private static View add(ViewGroup container) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.attached_content, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        bindView(((AbstractTimeLineContentItem) item).getContent(), context);
    }

    public void release() {
        onRecycle();
    }
}
