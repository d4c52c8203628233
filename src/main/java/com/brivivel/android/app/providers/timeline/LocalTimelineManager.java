/*
 * Sends the user's posts and photos to the server for the event currently open in the app
 * configuration, then shares the text to the chosen social networks. createPost and createPhoto
 * each build an upload observable and hand it to upload, which subscribes at once, so each call
 * starts its own request. Every post the server returns is pushed to one shared PublishSubject, so
 * only subscribers already listening when a post arrives get it. Failures are only logged.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.Context;
import android.net.Uri;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Sends the user's new posts and photos to the opened event's timeline in the background, and shares them to
 * the social networks chosen; getUploads tells of each post once the server has it.
 */
public class LocalTimelineManager {
    private final Context context;
    private final SocialProvider socialProvider;
    private final Cursor<AppConfigs.State> configCursor;
    /**
     * A PublishSubject keeps no history: a post that arrives before anyone subscribes to
     * getUploads is not replayed.
     */
    private final PublishSubject<AbstractTimeLineContentItem> uploads = PublishSubject.create();

    public LocalTimelineManager(Context context, SocialProvider socialProvider, Cursor<AppConfigs.State> configCursor) {
        this.context = context;
        this.socialProvider = socialProvider;
        this.configCursor = configCursor;
    }

    public Observable<AbstractTimeLineContentItem> getUploads() {
        return uploads.asObservable();
    }

    public void createPost(String text, ArrayList mentions, List<com.androidsocialnetworks.lib.SocialNetwork> shareTo,
                           Map<String, Boolean> crossPosting) {
        // The event id is read from the config state at call time, so the post goes to whichever
        // event is open when createPost runs.
        upload(socialProvider.createPost(configCursor.getState().appConfig().data.id, text, mentions, crossPosting),
                text, shareTo);
    }

    public void createPhoto(String text, Uri photo, ArrayList mentions, List<com.androidsocialnetworks.lib.SocialNetwork> shareTo,
                            Map<String, Boolean> crossPosting) {
        // The event id is read here, on the calling thread, before the encoding starts. A later
        // change of the open event does not redirect a photo that is already encoding.
        String eventId = configCursor.getState().appConfig().data.id;
        // Reading and base64-encoding the photo runs on the io scheduler. The provider call starts
        // only once the encoded string is ready.
        upload(Observable.fromCallable(() -> Utils.base64(context, photo)).subscribeOn(Schedulers.io())
                .flatMap(encoded -> socialProvider.createPhoto(eventId, text, encoded, mentions, crossPosting)), text, shareTo);
    }

    /**
     * Subscribes right away and keeps no subscription, so an upload cannot be cancelled from here.
     */
    private void upload(Observable<AbstractTimeLineContentItem> upload, String text,
                        List<com.androidsocialnetworks.lib.SocialNetwork> shareTo) {
        // The networks in shareTo get only the plain text, and only after the server has accepted
        // the post. A failed upload shares nothing.
        upload.subscribe(item -> {
                    for (com.androidsocialnetworks.lib.SocialNetwork network : shareTo) {
                        network.postMessage(text);
                    }
                    // Subscribers are notified on the thread the upload observable emits on.
                    uploads.onNext(item);
                }, error -> timber.log.Timber.e(error, "post upload failed"));
    }
}
