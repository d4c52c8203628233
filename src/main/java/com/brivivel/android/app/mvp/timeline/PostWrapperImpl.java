/*
 * Exposes a timeline entry through SocialContentWrapper, reading and writing the entry's fields in
 * place, so any other holder of the same entry sees likes and hidden state change.
 */
package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.HiddenState;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;

/**
 * A timeline entry as the actions see it; liking counts the like in the entry.
 */
public class PostWrapperImpl implements SocialContentWrapper {
    private final AbstractTimeLineContentEntry entry;

    public PostWrapperImpl(AbstractTimeLineContentEntry entry) {
        this.entry = entry;
    }

    @Override
    public String getId() {
        return entry.id;
    }

    @Override
    public boolean isLiked() {
        return entry.liked;
    }

    @Override
    public void like(boolean liked) {
        // Adds the difference only when the state changes: unliked with 5 likes, like(true) gives
        // 6; a second like(true) adds 0.
        entry.likes += liked == entry.liked ? 0 : liked ? 1 : -1;
        entry.liked = liked;
    }

    @Override
    public boolean isCommented() {
        return entry.commented;
    }

    @Override
    public boolean isHidden() {
        // An entry with no hidden record counts as visible.
        return entry.hidden != null && entry.hidden.status();
    }

    @Override
    public boolean isHiddenBy(String by) {
        // Throws if by is null and the entry is hidden.
        return isHidden() && by.equals(entry.hidden.by);
    }

    @Override
    public boolean isDelivered() {
        return entry.id != null;
    }

    @Override
    public void updateState(boolean hidden) {
        if (entry.hidden == null) {
            // Created on demand so an entry first shown without a hidden record can still be
            // hidden.
            entry.hidden = new HiddenState();
        }
        entry.hidden.status = hidden;
        entry.hidden.by = hidden ? "owner" : null;
    }

    @Override
    public String getDownloadUrl() {
        // Only photo entries carry a URL; any other entry returns null.
        return entry instanceof TimeLinePhotoContentEntry ? ((TimeLinePhotoContentEntry) entry).photoUrl : null;
    }
}
