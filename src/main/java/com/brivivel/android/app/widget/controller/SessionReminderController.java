/*
 * Stores a reminder flag for each session in SharedPreferences under a prefixed key, and schedules
 * or cancels a wake-up alarm at the session's start. The alarm carries the session's id, title and
 * place to Receiver, which turns them into an auto-cancelling notification. The hash of the
 * session id is both the PendingIntent request code and the notification id, so setting and
 * clearing a reminder address the same alarm.
 */
package com.brivivel.android.app.widget.controller;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;

import org.threeten.bp.ZoneId;

/**
 * The sessions the user wants to be reminded of, kept across starts: an alarm at a session's start
 * shows a notification with its title and place.
 */
public class SessionReminderController {
    /**
     * Keys are this prefix followed by the session id, e.g. session_reminder_s42 for id s42.
     */
    private static final String PREFIX = "session_reminder_";
    private final Context context;
    private final SharedPreferences preferences;

    public SessionReminderController(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public boolean isReminderSet(String sessionId) {
        return preferences.getBoolean(PREFIX + sessionId, false);
    }

    public void setReminder(Session session, boolean remind) {
        // The flag is written before the alarm is touched; apply() saves it asynchronously.
        preferences.edit().putBoolean(PREFIX + session.id, remind).apply();
        Intent intent = new Intent(context, Receiver.class).putExtra("id", session.id)
                .putExtra("title", session.title).putExtra("place", session.place);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras, so a re-set
        // reminder shows the current title and place. Cancelling needs an equal PendingIntent,
        // which rebuilding it the same way provides.
        PendingIntent alarm = PendingIntent.getBroadcast(context, session.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (remind) {
            // The start time is placed in the device's default time zone and converted to epoch
            // milliseconds for RTC_WAKEUP; a start that has already passed fires at once.
            alarms.set(AlarmManager.RTC_WAKEUP,
                    session.getStartDateTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm);
        } else {
            alarms.cancel(alarm);
        }
    }

    /**
     * Shows the reminder of the session that the alarm names.
     */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The notification id is the same id hash used for the alarm, so a second alarm for
            // one session replaces its earlier notification.
            Notification notification = new Notification.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(intent.getStringExtra("title"))
                    .setContentText(intent.getStringExtra("place"))
                    .setAutoCancel(true)
                    .build();
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(intent.getStringExtra("id").hashCode(), notification);
        }
    }
}
