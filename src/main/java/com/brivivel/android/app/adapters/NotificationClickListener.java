/*
 * Click listener tied to one Notification object rather than a row position. It therefore keeps
 * pointing at the same notification even if rows move. On click it hands the adapter, the
 * notification and the view to NotificationsAdapter.handleNotificationClick.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

import com.brivivel.android.app.model.notifications.Notification;

final class NotificationClickListener implements View.OnClickListener {
    private final NotificationsAdapter adapter;
    private final Notification notification;

    private NotificationClickListener(NotificationsAdapter adapter,
                                      Notification notification) {

        this.adapter = adapter;
        this.notification = notification;
    }

    public static View.OnClickListener create(NotificationsAdapter adapter, Notification notification) {
        return new NotificationClickListener(adapter, notification);
    }

    @Override
    public void onClick(View v) {
        NotificationsAdapter.handleNotificationClick(adapter, notification, v);
    }
}
