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
     * Kind leads the log line. A null argument is logged as "null".
     */
    public void reportObjectDetails(String featureId, String objectType, String objectId, String parentId, String kind) {
        Timber.i("keen: %s details feature=%s type=%s id=%s parent=%s", kind, featureId, objectType, objectId, parentId);
    }
}
