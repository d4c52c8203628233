/*
 * Calls the account, profile, timeline, content and chat methods of the JSON-RPC backend and
 * decodes each reply into a model type. Each parameter name string is followed by its value. The
 * login, socialLogin and register calls store the session from their reply on the client, logout
 * clears it, and isLoggedIn reads whether the client holds one; the other calls leave the session
 * alone.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.ChatMessage;
import com.brivivel.android.app.model.profile.Device;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.rpc.JsonRpcClient;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The account side of the backend: signing in and out, the user's profile and its settings.
 * Signing in stores the new session; logging out drops it, whatever the server answers.
 */
public class SocialProvider {
    private final JsonRpcClient client;
    /**
     * Used only for its type factory, to describe generic reply types such as lists.
     */
    private final ObjectMapper mapper;

    public SocialProvider(JsonRpcClient client, ObjectMapper mapper) {
        this.client = client;
        this.mapper = mapper;
    }

    public boolean isLoggedIn() {
        // Reflects only whether the client holds a session, not whether the server still accepts
        // it.
        return client.hasSession();
    }

    public Observable<LoginResponse> login(String email, String password) {
        // The session is stored only when a reply reaches a subscriber; a failed login leaves the
        // previous session in place.
        return client.call(LoginResponse.class, "login", "email", email, "password", password)
                .doOnNext(response -> client.setSession(response.session));
    }

    public Observable<LoginResponse> socialLogin(int network, String token, JsonNode person) {
        // network, token and person go to the server as given; the session is set the same way as
        // in login.
        return client.call(LoginResponse.class, "socialLogin", "network", network, "token", token, "person", person)
                .doOnNext(response -> client.setSession(response.session));
    }

    public Observable<LoginResponse> register(String email, String password) {
        return client.call(LoginResponse.class, "register", "email", email, "password", password)
                .doOnNext(response -> client.setSession(response.session));
    }

    public Observable<Boolean> logout() {
        // doOnEach runs on the reply, on an error and on completion, so the session is cleared
        // even when the call fails, and cleared again on completion.
        return client.call(Boolean.class, "logout")
                .doOnEach(notification -> client.setSession(null));
    }

    public Observable<Profile> myProfile() {
        return client.call(Profile.class, "myProfile");
    }

    public Observable<Attendee> myAttendee() {
        return client.call(Attendee.class, "myAttendee");
    }

    public Observable<Boolean> profileResendVerification() {
        return client.call(Boolean.class, "profileResendVerification");
    }

    public Observable<Boolean> profileResetPasswordEmail(String email) {
        return client.call(Boolean.class, "profileResetPasswordEmail", "email", email);
    }

    public Observable<Profile> profileSettings(String key, boolean value) {
        // Sends one boolean setting by key; the reply is the updated profile.
        return client.call(Profile.class, "profileSettings", "key", key, "value", value);
    }

    public Observable<Profile> profileAddEmail(String email, String password) {
        return client.call(Profile.class, "profileAddEmail", "email", email, "password", password);
    }

    public Observable<Profile> profileChangeEmail(String email, String password) {
        return client.call(Profile.class, "profileChangeEmail", "email", email, "password", password);
    }

    public Observable<Boolean> profileChangePassword(String oldPassword, String newPassword) {
        // Replies with a Boolean only; no session change happens here even though the password
        // changes.
        return client.call(Boolean.class, "profileChangePassword",
                "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public Observable<Profile> profileUpdate(String firstName, String lastName, String company, String position) {
        return client.call(Profile.class, "profileUpdate", "firstName", firstName,
                "lastName", lastName, "company", company, "position", position);
    }

    public Observable<List<Device>> profileDevices() {
        // A plain List.class would make Jackson decode elements as maps, so the element type is
        // given through the mapper's type factory.
        return client.call(mapper.getTypeFactory().constructCollectionType(List.class, Device.class),
                "profileDevices");
    }

    public Observable<Boolean> profileRemoveDevice(String id) {
        return client.call(Boolean.class, "profileRemoveDevice", "id", id);
    }

    public Observable<TimelineDetails> fetchTimelinePostThread(String threadId) {
        // Post and photo threads use different server methods but decode into the same
        // TimelineDetails.
        return client.call(TimelineDetails.class, "fetchTimelinePostThread", "threadId", threadId);
    }

    public Observable<TimelineDetails> fetchTimelinePhotoThread(String threadId) {
        return client.call(TimelineDetails.class, "fetchTimelinePhotoThread", "threadId", threadId);
    }

    public Observable<List<AbstractStory>> attendeeStories(String attendeeId) {
        return client.call(mapper.getTypeFactory().constructCollectionType(List.class, AbstractStory.class),
                "attendeeStories", "attendeeId", attendeeId);
    }

    public Observable<StreamResponse<AbstractTimeLineContentItem>> timeline(String eventId) {
        // Builds StreamResponse of AbstractTimeLineContentItem so each item is decoded through
        // that base type.
        return client.call(mapper.getTypeFactory().constructParametricType(StreamResponse.class,
                AbstractTimeLineContentItem.class), "timeline", "eventId", eventId);
    }

    public Observable<AbstractTimeLineContentItem> createPost(String eventId, String text, List mentions,
                                                              Map<String, Boolean> crossPosting) {
        // mentions is a raw List sent as given; crossPosting maps string keys to booleans.
        return client.call(AbstractTimeLineContentItem.class, "createPost", "eventId", eventId, "text", text,
                "mentions", mentions, "crossPosting", crossPosting);
    }

    public Observable<AbstractTimeLineContentItem> createPhoto(String eventId, String text, String photo, List mentions,
                                                               Map<String, Boolean> crossPosting) {
        return client.call(AbstractTimeLineContentItem.class, "createPhoto", "eventId", eventId, "text", text,
                "photo", photo, "mentions", mentions, "crossPosting", crossPosting);
    }

    public Observable<AbstractTimeLineContentItem> editPost(String id, String text) {
        return client.call(AbstractTimeLineContentItem.class, "editPost", "id", id, "text", text);
    }

    public Observable<TimelineDetails> reply(String threadId, String text) {
        // The reply decodes as TimelineDetails, the same type the thread fetches return.
        return client.call(TimelineDetails.class, "reply", "threadId", threadId, "text", text);
    }

    public Observable<String> like(String id) {
        // like and unlike both reply with a String rather than a flag.
        return client.call(String.class, "like", "id", id);
    }

    public Observable<String> unlike(String id) {
        return client.call(String.class, "unlike", "id", id);
    }

    public Observable<Boolean> contentHide(String id) {
        // Hide and unhide reply with a Boolean; the local hidden state is not touched here.
        return client.call(Boolean.class, "contentHide", "id", id);
    }

    public Observable<Boolean> contentUnhide(String id) {
        return client.call(Boolean.class, "contentUnhide", "id", id);
    }

    public Observable<Boolean> contentMarkInappropriate(String id) {
        return client.call(Boolean.class, "contentMarkInappropriate", "id", id);
    }

    public Observable<Long> chatUser(String attendeeId) {
        // Resolves an attendee to a chat user id, the Long that chatMessages and chatSend take.
        return client.call(Long.class, "chatUser", "attendeeId", attendeeId);
    }

    public Observable<List<ChatMessage>> chatMessages(Long userId) {
        return client.call(mapper.getTypeFactory().constructCollectionType(List.class, ChatMessage.class),
                "chatMessages", "userId", userId);
    }

    public Observable<ChatMessage> chatSend(Long userId, String text, String photo) {
        // Both text and photo are sent; either may be null as far as this method is concerned.
        return client.call(ChatMessage.class, "chatSend", "userId", userId, "text", text, "photo", photo);
    }
}
