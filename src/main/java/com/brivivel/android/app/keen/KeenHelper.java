package com.brivivel.android.app.keen;

import timber.log.Timber;

/**
 * Analytics. Keen's service can't be had here, so what is reported goes to the log.
 */
public class KeenHelper {

    public void reportCheckout(String eventId) {
        Timber.i("keen: checkout event=%s", eventId);
    }

    /**
     * kind is "object" for an item of a feature and "feature" for a feature.
     */
    public void reportObjectDetails(String featureId, String objectType, String objectId, String parentId, String kind) {
        Timber.i("keen: %s details feature=%s type=%s id=%s parent=%s", kind, featureId, objectType, objectId, parentId);
    }
}
