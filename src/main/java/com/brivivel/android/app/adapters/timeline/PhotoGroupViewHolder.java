package com.brivivel.android.app.adapters.timeline;

import android.view.View;

import com.brivivel.android.app.utils.AvatarUtils;

/**
 * Photos posted together; the timeline shows them as their first photo.
 */
public class PhotoGroupViewHolder extends PhotoViewHolder {

    /**
     * Binds exactly as PhotoViewHolder does, so only one photo shows and only it opens.
     */
    public PhotoGroupViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> holderHelper,
                                View itemView) {
        super(adapter, holderHelper, itemView);
    }
}
