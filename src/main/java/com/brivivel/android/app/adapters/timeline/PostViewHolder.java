package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.utils.AvatarUtils;

/**
 * A text post of the timeline.
 */
public class PostViewHolder extends ContentViewHolder {

    public PostViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper,
                          View itemView) {
        super(adapter, holderHelper, itemView);
    }

    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem post) {
        return EditMessageFragment.newInstance(post);
    }
}
