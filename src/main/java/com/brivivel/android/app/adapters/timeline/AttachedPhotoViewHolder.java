/*
 * Shows a photo entry quoted inside a story. It inflates the attached-content layout into the
 * container it is given, lets the parent class draw the author header and text, then loads the
 * photo with Picasso into the post_photo view. The item-level bindView unwraps a content item to
 * its entry, so both bind paths end in the entry-level one. release ends this holder's
 * subscriptions through onRecycle, for whoever created it.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.utils.AvatarUtils;
import com.squareup.picasso.Picasso;

/**
 * A photo quoted in a story, under its text.
 */
public class AttachedPhotoViewHolder extends TimeLineHeaderViewHolder {

    public AttachedPhotoViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper,
                                  View storyView, ViewGroup container) {
        // The view is inflated and added before super runs, because the TimelineViewHolder
        // constructor binds the header fields against it; add is static so it can be called in the
        // super arguments.
        super(adapter, holderHelper, add(container));
    }

    private static View add(ViewGroup container) {
        // Inflating with attachToRoot false and then calling addView returns the inflated root
        // rather than the container, so that root can serve as this holder's itemView.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.attached_content, container, false);
        container.addView(view);
        return view;
    }

    @Override
    public void bindView(AbstractTimeLineContentEntry entry, Context context) {
        super.bindView(entry, context);
        ImageView photo = (ImageView) itemView.findViewById(R.id.post_photo);
        // Visibility is set on every bind; AttachedPostViewHolder inflates the same layout and
        // never touches this view.
        photo.setVisibility(View.VISIBLE);
        // The cast expects a photo entry; any other entry type throws ClassCastException here,
        // after the header has already been bound. The placeholder shows until the load finishes.
        Picasso.with(context).load(((TimeLinePhotoContentEntry) entry).photoUrl).placeholder(R.drawable.photo_placeholder).into(photo);
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        // The item must be an AbstractTimeLineContentItem; its content entry is passed to the
        // entry overload above, so the photo is loaded on this path too.
        bindView(((AbstractTimeLineContentItem) item).getContent(), context);
    }

    public void release() {
        onRecycle();
    }
}
