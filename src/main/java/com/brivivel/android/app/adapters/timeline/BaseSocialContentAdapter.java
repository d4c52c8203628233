/*
 * Feeds a RecyclerView from a list of timeline items and picks a holder kind for each row: content
 * items get a photo or post holder according to their entry type, and every other item gets a
 * story holder. setItems replaces the whole list and the current user's id together. The holders
 * call back through the adapter for the context, that id and the container, and refresh asks the
 * container to reload. All holders the adapter creates share one avatar helper.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileHost;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts and photos of a timeline, or an attendee's stories; its container reloads them when an
 * action changed one.
 */
public class BaseSocialContentAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    public interface SocialAdapterContainer {
        BaseAppActivity getBaseActivity();

        void reload();
    }

    final SocialProvider mSocialProvider;
    private final SocialAdapterContainer container;
    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHelper = new AvatarUtils.AvatarHoldersHelper<>();
    private final List<TimeLineItem> items = new ArrayList<>();
    /**
     * Set only by setItems, so it is null until the first call.
     */
    private String myId;

    public BaseSocialContentAdapter(SocialAdapterContainer container, SocialProvider socialProvider) {
        this.container = container;
        this.mSocialProvider = socialProvider;
    }

    /**
     * The contents are copied, so later changes to newItems do not reach the adapter until it is
     * called again; notifyDataSetChanged then rebinds every row.
     */
    public void setItems(List<? extends TimeLineItem> newItems, String myId) {
        this.myId = myId;
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public SocialAdapterContainer getSocialAdapterContainer() {
        return container;
    }

    public String getMyId() {
        return myId;
    }

    public Context getContext() {
        return container.getBaseActivity();
    }

    public void refresh() {
        container.reload();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TimeLineItem item = items.get(position);
        // Content items use their entry type's ordinal, and every other item uses values().length,
        // one past the last ordinal, so the two kinds cannot collide. For example, with three
        // entry types, view types 0 to 2 are content rows and 3 is a story row.
        return item instanceof AbstractTimeLineContentItem ? ((AbstractTimeLineContentItem) item).getTimeLineType().ordinal()
                : TimeLineItem.EntryType.values().length;
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TimeLineItem.EntryType.values().length) {
            // The container must also implement AttendeeProfileHost; otherwise this cast throws
            // ClassCastException when the first story row is created.
            return new LikeReplyStoryViewHolder(this, avatarHelper, (AttendeeProfileHost) container, parent);
        }
        // Only PHOTO gets a PhotoViewHolder; every other entry type falls through to a
        // PostViewHolder.
        return viewType == TimeLineItem.EntryType.PHOTO.ordinal()
                ? new PhotoViewHolder(this, avatarHelper, ContentViewHolder.createView(inflater, parent, true))
                : new PostViewHolder(this, avatarHelper, ContentViewHolder.createView(inflater, parent, true));
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        // The context passed in is the container's activity, not the parent view's context.
        holder.bindView(items.get(position), getContext());
    }

    @Override
    public void onViewRecycled(TimelineViewHolder holder) {
        // Clearing the holder's subscriptions here stops work started for the row's previous item
        // before the view is reused.
        holder.onRecycle();
    }
}
