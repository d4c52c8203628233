/*
 * Wraps JSON-RPC calls for hub settings, events, attendees, the leaderboard, notifications and
 * briefcase sync, decoding each reply into a model type. It remembers the event id of the latest
 * eventConfig call, which attendeesInitialConfig reuses, so eventConfig must run first for that
 * call to target an event.
 */
package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.attendee.LeaderboardAttendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.rpc.JsonRpcClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.List;

import rx.Completable;
import rx.Observable;

/**
 * The hub and event side of the backend.
 */
public class RpcApi {
    private final JsonRpcClient client;
    /**
     * Set by eventConfig when called, not when subscribed; volatile so a value set on one thread
     * is seen on others.
     */
    private volatile String stageEventId;

    public RpcApi(JsonRpcClient client) {
        this.client = client;
    }

    public Observable<HubSettings> hubSettings() {
        return client.call(HubSettings.class, "hubSettings");
    }

    public Observable<StreamResponse<Event>> events() {
        // Generic replies need a JavaType from the type factory, since a class literal cannot
        // carry the Event parameter.
        return client.call(TypeFactory.defaultInstance().constructParametricType(StreamResponse.class, Event.class),
                "events");
    }

    public Observable<JsonNode> joinEvent(String eventId, String eventCode) {
        // The reply is kept as a raw JsonNode; callers read whatever fields they need.
        return client.call(JsonNode.class, "joinEvent", "eventId", eventId, "eventCode", eventCode);
    }

    public Completable checkoutEvent(String eventId) {
        // The Boolean reply is dropped; the Completable only signals completion or the error.
        return client.call(Boolean.class, "checkoutEvent", "eventId", eventId).toCompletable();
    }

    public Observable<AppStageConfig> eventConfig(String eventId) {
        // Recorded before the request, even if the returned observable is never subscribed.
        stageEventId = eventId;
        return client.call(AppStageConfig.class, "eventConfig", "eventId", eventId);
    }

    public Observable<StreamResponse<Attendee>> attendees(String eventId, String query) {
        return client.call(TypeFactory.defaultInstance().constructParametricType(StreamResponse.class, Attendee.class),
                "attendees", "eventId", eventId, "query", query);
    }

    public Observable<StreamResponse<AttendeeStripped>> mentionableAttendees(String eventId, String query) {
        // Same server method as attendees, decoded into the smaller AttendeeStripped model.
        return client.call(TypeFactory.defaultInstance().constructParametricType(StreamResponse.class, AttendeeStripped.class),
                "attendees", "eventId", eventId, "query", query);
    }

    public Observable<List<LeaderboardAttendee>> leaderboard(String eventId) {
        return client.call(TypeFactory.defaultInstance().constructCollectionType(List.class, LeaderboardAttendee.class),
                "leaderboard", "eventId", eventId);
    }

    public Observable<StreamResponse<Attendee>> attendeesInitialConfig(AttendeesConfig config) {
        // Uses the event from the latest eventConfig call; with none yet it passes null as the
        // event id.
        return attendees(stageEventId, config.query);
    }

    public Observable<StreamResponse<Notification>> notifications(String eventId) {
        return client.call(TypeFactory.defaultInstance().constructParametricType(StreamResponse.class, Notification.class),
                "notifications", "eventId", eventId);
    }

    public Observable<Attendee> attendee(String id) {
        return client.call(Attendee.class, "attendee", "id", id);
    }

    public Observable<List<Briefcase>> syncBriefcases(List<Briefcase> briefcases) {
        // The list goes to the server as an array; the reply is decoded as a list of briefcases.
        return client.call(TypeFactory.defaultInstance().constructCollectionType(List.class, Briefcase.class),
                "syncBriefcases", "briefcases", briefcases.toArray(new Briefcase[0]));
    }
}
