package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.utils.AvatarUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A photo of the timeline, under its text.
 */
public class PhotoViewHolder extends ContentViewHolder {
    private final ImageView photoView;

    public PhotoViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper,
                           View itemView) {
        super(adapter, holderHelper, itemView);
        // The view passed in must hold a post_photo ImageView.
        photoView = (ImageView) itemView.findViewById(R.id.post_photo);
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        // The item must wrap a TimeLinePhotoContentEntry, or this cast throws.
        String url = ((TimeLinePhotoContentEntry) ((AbstractTimeLineContentItem) item).getContent()).photoUrl;
        photoView.setVisibility(View.VISIBLE);
        // The image load and the click to details are set up only when there is a URL.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(R.drawable.photo_placeholder).into(photoView);
            // Captured for the click. The details screen gets this one URL, wrapped in a mutable
            // ArrayList.
            AbstractTimeLineContentItem photo = (AbstractTimeLineContentItem) item;
            photoView.setOnClickListener(v -> getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
                    .switchContent(PhotoDetailsFragment.newInstance(photo.id, photo.getContent().owner.badge.attrs.name,
                            new ArrayList<>(Collections.singletonList(url)))));
        }
    }

    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem post) {
        return EditMessageFragment.newInstance(post);
    }
}
