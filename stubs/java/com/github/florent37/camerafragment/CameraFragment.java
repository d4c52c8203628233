/*
 * Stand-in for camerafragment (com.github.florent37.camerafragment), which no registry here serves.
 * There is no camera device here: the preview is a plain surface and a photo taken is a placeholder
 * picture.
 */
package com.github.florent37.camerafragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Calls the listener on the calling thread before returning, unlike the library, whose capture
 * ends later; the fill colour follows the front/back toggle and the circle's colour the flash
 * toggle.
 */
public class CameraFragment extends Fragment {
    private boolean frontCamera;
    private boolean flash;

    public interface ResultListener {
        void onPhotoTaken(String filePath);

        void onError(Throwable error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    public void switchCameraTypeFrontBack() {
        frontCamera = !frontCamera;
    }

    public void toggleFlashMode() {
        flash = !flash;
    }

    public void takePhoto(File file, ResultListener listener) {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(frontCamera ? Color.rgb(0x2E, 0x7D, 0x32) : Color.rgb(0x15, 0x65, 0xC0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(flash ? Color.YELLOW : Color.WHITE);
        canvas.drawCircle(320, 240, 120, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            listener.onPhotoTaken(file.getAbsolutePath());
        } catch (IOException e) {
            listener.onError(e);
        }
    }
}
