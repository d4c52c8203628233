/*
 * Requests runtime permissions and routes the answer back to a listener. A static map keyed by
 * request code holds each pending listener until the activity passes the system result to
 * onRequestPermissionsResult. That map and the code counter are shared by every activity in the
 * process.
 */
package com.brivivel.android.app.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * Asks for runtime permissions; the activity hands the answer to onRequestPermissionsResult.
 */
public final class PermissionsHelper {
    private static final SparseArray<PermissionListener> pending = new SparseArray<>();
    private static int nextRequestCode = 1;

    public interface PermissionListener {
        void onPermissionsGranted();

        void onPermissionsRejected();
    }

    private PermissionsHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, PermissionListener listener) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Codes are masked to the range 0 to 255, so after 256 requests they wrap: counter
                // value 256 gives 0.
                int requestCode = nextRequestCode++ & 0xff;
                pending.put(requestCode, listener);
                // One missing permission is enough to ask for the whole set. If none is missing,
                // the loop ends and the listener is told at once, on the calling thread.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        listener.onPermissionsGranted();
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionListener listener = pending.get(requestCode);
        // The entry is removed before the listener runs, so each request notifies its listener at
        // most once. An unknown code is ignored.
        pending.remove(requestCode);
        if (listener == null) {
            return;
        }
        // Any denied permission reports a rejection. An empty grantResults array skips the loop
        // and reports a grant.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                listener.onPermissionsRejected();
                return;
            }
        }
        listener.onPermissionsGranted();
    }
}
