package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.attendee.AttendeeStripped;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The attendees the mention picker found, with their position and company unless the hub hides
 * them.
 */
public class MentionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private Action1<AttendeeStripped> onItemClickListener;
    private boolean hideCompany;
    private boolean hidePosition;

    public MentionsAdapter(Context context) {
        this.context = context;
    }

    static Object buildItem(AttendeeStripped attendee) {
        return attendee;
    }

    static void handleItemClick(MentionsAdapter adapter, int position, View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.call((AttendeeStripped) adapter.items.get(position));
        }
    }

    public void setOnItemClickListener(Action1<AttendeeStripped> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void swap(List<AttendeeStripped> attendees) {
        items.clear();
        for (AttendeeStripped attendee : attendees) {
            items.add(MentionsAttendeeFunc.getInstance().call(attendee));
        }
        notifyDataSetChanged();
    }

    public void setProfileFieldsVisibility(boolean hideCompany, boolean hidePosition) {
        this.hideCompany = hideCompany;
        this.hidePosition = hidePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseGuideDelegate.GuideViewHolder holder = BaseGuideDelegate.createGuideViewHolder(context, parent);
        holder.bookmarkView.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseGuideDelegate.GuideViewHolder holder = (BaseGuideDelegate.GuideViewHolder) viewHolder;
        AttendeeStripped attendee = (AttendeeStripped) items.get(position);
        holder.titleView.setText(attendee.getName());
        holder.subtitleView.setText(BaseGuideDelegate.joinNonEmpty(hidePosition ? null : attendee.position,
                hideCompany ? null : attendee.company));
        holder.itemView.setOnClickListener(MentionsClickListener.create(this, position));
    }
}
