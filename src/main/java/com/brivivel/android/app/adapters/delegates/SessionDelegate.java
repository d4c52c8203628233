/*
 * Shows session rows with their own layout: time, title, place and a reminder toggle backed by the
 * reminder controller. It reuses the base class's item matching and click listener but not the
 * guide row or its bookmark. bindSessionViewHolder is public, so other adapters can create and
 * bind session rows and pass their own rebind callback.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.widget.controller.SessionReminderController;

/**
 * A session's row: its time, title and place, and whether the user wants to be reminded of it.
 */
public class SessionDelegate extends BaseGuideDelegate<Session, SessionDelegate.SessionViewHolder> {
    private final SessionReminderController reminderController;

    private SessionDelegate(Context context, SessionReminderController reminderController) {
        // No bookmark controller is passed and the bookmark is hidden, because session rows never
        // use the guide row's bookmark.
        super(Session.class, context, null, false);
        this.reminderController = reminderController;
    }

    public static SessionDelegate attachedSession(Context context, SessionReminderController reminderController) {
        return new SessionDelegate(context, reminderController);
    }

    public SessionViewHolder createSessionViewHolder(ViewGroup parent) {
        // Inflates with the context given at construction, not the parent's.
        return new SessionViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_session, parent, false));
    }

    public void bindSessionViewHolder(SessionViewHolder holder, Session session, int position,
                                      rx.functions.Action1<Integer> rebind) {
        // The session_time resource receives the session's start and end, in that order.
        holder.timeView.setText(context.getString(R.string.session_time, session.start, session.end));
        holder.titleView.setText(session.title);
        holder.placeView.setText(session.place);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.call(session);
            }
        });
        // Clears the listener before setChecked so that restoring the state of a recycled row does
        // not change a reminder.
        holder.reminderView.setOnCheckedChangeListener(null);
        holder.reminderView.setChecked(reminderController.isReminderSet(session.id));
        holder.reminderView.setOnCheckedChangeListener((button, checked) -> {
            // Stores the new reminder state first, then asks the owner to rebind the position this
            // row was bound at.
            reminderController.setReminder(session, checked);
            rebind.call(position);
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Overrides the base method so this delegate creates SessionViewHolder instead of the
        // guide holder its typed bind expects.
        return createSessionViewHolder(parent);
    }

    @Override
    void onBindViewHolder(SessionViewHolder holder, Session session, int position) {
        // Inside a delegate list nothing is rebound after a reminder change; the toggle already
        // shows the new state.
        bindSessionViewHolder(holder, session, position, changed -> { });
    }

    public static class SessionViewHolder extends RecyclerView.ViewHolder {
        final TextView timeView;
        final TextView titleView;
        final TextView placeView;
        final CompoundButton reminderView;

        SessionViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.session_time);
            titleView = (TextView) itemView.findViewById(R.id.session_title);
            placeView = (TextView) itemView.findViewById(R.id.session_place);
            reminderView = (CompoundButton) itemView.findViewById(R.id.session_reminder);
        }
    }
}
