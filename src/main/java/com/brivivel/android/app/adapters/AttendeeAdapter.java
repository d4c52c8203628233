package com.brivivel.android.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.adapters.base.BaseSectionedItemAdapter;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendees with their position and company, each shown unless hidden, under the sections of
 * their sorting; swap shows a list as it is.
 */
public class AttendeeAdapter extends BaseSectionedItemAdapter<Attendee> {
    private final FollowBookmarkController bookmarkController;
    private final boolean showBookmark;
    private boolean showPosition = true;
    private boolean showCompany = true;
    private AttendeeSorting sorting;

    public AttendeeAdapter(BaseAppActivity activity, FollowBookmarkController bookmarkController) {
        this(activity, bookmarkController, true);
    }

    public AttendeeAdapter(BaseAppActivity activity, FollowBookmarkController bookmarkController, boolean showBookmark) {
        super(activity);
        this.bookmarkController = bookmarkController;
        this.showBookmark = showBookmark;
    }

    public void showPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public void showCompany(boolean showCompany) {
        this.showCompany = showCompany;
    }

    public void setSorting(AttendeeSorting sorting) {
        this.sorting = sorting;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setItems(List<Attendee> attendees) {
        List rows = new ArrayList<>();
        String section = null;
        for (Attendee attendee : attendees) {
            String current = sorting == null ? null : sorting.section(attendee);
            if (current != null && !current.equals(section)) {
                rows.add(current);
            }
            section = current;
            rows.add(attendee);
        }
        super.setItems(rows);
    }

    public void swap(List<Attendee> attendees) {
        super.setItems(attendees);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return BaseGuideDelegate.createGuideViewHolder(context, parent);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseGuideDelegate.GuideViewHolder holder = (BaseGuideDelegate.GuideViewHolder) viewHolder;
        Attendee attendee = getItem(position);
        holder.titleView.setText(attendee.firstName + " " + attendee.lastName);
        holder.subtitleView.setText(BaseGuideDelegate.joinNonEmpty(showPosition ? attendee.position : null,
                showCompany ? attendee.company : null));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.call(attendee);
            }
        });
        BaseGuideDelegate.bindBookmark(holder, attendee.id, bookmarkController, showBookmark, () -> { });
    }
}
