/*
 * For each NotificationClearBriefcase delivered by an RxJava stream, passes the captured map and
 * that briefcase to NotificationsAdapter.clearNotification.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;

import java.util.Map;

final class NotificationClearAction implements rx.functions.Action1 {

    /**
     * Raw Map held by reference, so every call works on the same instance.
     */
    private final Map map;

    private NotificationClearAction(Map map) {

        this.map = map;
    }

    public static rx.functions.Action1 create(Map map) {
        return new NotificationClearAction(map);
    }

    @Override
    public void call(Object briefcase) {
        NotificationsAdapter.clearNotification(map, (NotificationClearBriefcase) briefcase);
    }
}
