package com.brivivel.android.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The leaderboard: rank, name and points of each attendee, and a footer that tells how points are
 * earned.
 */
public class LeaderboardAttendeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final BaseAppActivity activity;
    private final FollowBookmarkController bookmarkController;
    private final List<Object> items = new ArrayList<>();
    private Action1<LeaderboardAttendee> onItemClickListener;
    private boolean showFooter;

    public LeaderboardAttendeeAdapter(BaseAppActivity activity, FollowBookmarkController bookmarkController) {
        this.activity = activity;
        this.bookmarkController = bookmarkController;
    }

    static Object buildItem(LeaderboardAttendee attendee) {
        return attendee;
    }

    static void handleItemClick(LeaderboardAttendeeAdapter adapter, int position, View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.call((LeaderboardAttendee) adapter.items.get(position));
        }
    }

    public void setOnItemClickListener(Action1<LeaderboardAttendee> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void swap(List<LeaderboardAttendee> attendees) {
        items.clear();
        for (LeaderboardAttendee attendee : attendees) {
            items.add(LeaderboardAttendeeFunc.getInstance().call(attendee));
        }
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_ITEM ? BaseGuideDelegate.createGuideViewHolder(activity, parent)
                : new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_leaderboard_footer, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        BaseGuideDelegate.GuideViewHolder holder = (BaseGuideDelegate.GuideViewHolder) viewHolder;
        LeaderboardAttendee attendee = (LeaderboardAttendee) items.get(position);
        holder.titleView.setText(activity.getString(R.string.leaderboard_rank, position + 1, attendee.firstName + " " + attendee.lastName));
        holder.subtitleView.setText(activity.getResources().getQuantityString(R.plurals.points, attendee.points, attendee.points));
        holder.itemView.setOnClickListener(LeaderboardClickListener.create(this, position));
        BaseGuideDelegate.bindBookmark(holder, attendee.id, bookmarkController, true,
                LeaderboardItemChangedAction.create(this, position));
    }
}
