package com.brivivel.android.app.providers.timeline;

import android.net.Uri;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Sends the user's new posts to the opened event's timeline in the background, and shares them to
 * the social networks chosen; getUploads tells of each post once the server has it.
 */
public class LocalTimelineManager {
    private final SocialProvider socialProvider;
    private final Cursor<AppConfigs.State> configCursor;
    private final PublishSubject<AbstractTimeLineContentItem> uploads = PublishSubject.create();

    public LocalTimelineManager(SocialProvider socialProvider, Cursor<AppConfigs.State> configCursor) {
        this.socialProvider = socialProvider;
        this.configCursor = configCursor;
    }

    public Observable<AbstractTimeLineContentItem> getUploads() {
        return uploads.asObservable();
    }

    public void createPost(String text, ArrayList mentions, List<com.androidsocialnetworks.lib.SocialNetwork> shareTo,
                           Map<String, Boolean> crossPosting) {
        upload(text, mentions, shareTo, crossPosting);
    }

    /**
     * Photos go up as posts with their text; the photo stays on the device.
     */
    public void createPhoto(String text, Uri photo, ArrayList mentions, List<com.androidsocialnetworks.lib.SocialNetwork> shareTo,
                            Map<String, Boolean> crossPosting) {
        upload(text, mentions, shareTo, crossPosting);
    }

    private void upload(String text, List mentions, List<com.androidsocialnetworks.lib.SocialNetwork> shareTo,
                        Map<String, Boolean> crossPosting) {
        socialProvider.createPost(configCursor.getState().appConfig().data.id, text, mentions, crossPosting)
                .subscribe(item -> {
                    for (com.androidsocialnetworks.lib.SocialNetwork network : shareTo) {
                        network.postMessage(text);
                    }
                    uploads.onNext(item);
                }, error -> timber.log.Timber.e(error, "post upload failed"));
    }
}
