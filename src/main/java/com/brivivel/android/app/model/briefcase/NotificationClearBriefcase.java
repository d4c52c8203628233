/*
 * Records a cleared notification under the id "notification-" plus the notification id. Clearing
 * the same notification again produces the same id, so the newest entry wins.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * A notification the user cleared.
 */
public class NotificationClearBriefcase extends Briefcase {
    public String event;
    public String notificationId;

    NotificationClearBriefcase() {
    }

    public NotificationClearBriefcase(String event, String notificationId) {
        super("notification-" + notificationId);
        this.event = event;
        this.notificationId = notificationId;
    }
}
