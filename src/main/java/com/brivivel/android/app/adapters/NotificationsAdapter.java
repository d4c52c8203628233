package com.brivivel.android.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate.GuideViewHolder;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Notifications but the cleared ones, titled by sender (badge) or event (card); a tap clears one. */
public class NotificationsAdapter extends ListRecyclerViewAdapter<Notification, GuideViewHolder> {
    private final BriefcaseHelper briefcaseHelper;

    public NotificationsAdapter(BriefcaseHelper briefcaseHelper) {
        this.briefcaseHelper = briefcaseHelper;
    }

    public void setNotifications(List<Notification> all) {
        Map<String, Notification> shown = new LinkedHashMap<>();
        for (Notification notification : all) {
            shown.put(notification.getId(), notification);
        }
        briefcaseHelper.forEach(NotificationClearBriefcase.class, NotificationClearAction.create(shown));
        swap(new ArrayList<>(shown.values()));
    }

    static Object badgeName(Badge badge) {
        return badge.attrs.name;
    }

    static Object cardName(EventCard card) {
        return card.name;
    }

    static void clearNotification(Map map, NotificationClearBriefcase briefcase) {
        map.remove(briefcase.notificationId);
    }

    static void handleNotificationClick(NotificationsAdapter adapter, Notification notification, View view) {
        adapter.briefcaseHelper.clearNotification(notification);
    }

    @Override
    public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseGuideDelegate.createGuideViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(GuideViewHolder holder, int position) {
        Notification notification = getItems().get(position);
        holder.titleView.setText(String.valueOf(Utils.nullSafe(BadgeSupplier.create(notification.badge),
                Utils.nullSafe(EventCardSupplier.create(notification.card), ""))));
        holder.subtitleView.setText(notification.text);
        holder.bookmarkView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(NotificationClickListener.create(this, notification));
    }
}
