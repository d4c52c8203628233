/*
 * Loads the photo whose Uri is in the arguments into a crop view, showing progress while it loads
 * and an error if loading fails. Accepting writes the cropped bitmap as a JPEG into the cache
 * directory, opens the post editor with that file, then finishes the current activity. Retaking
 * the photo just closes this fragment.
 */
package com.brivivel.android.app.fragments.camera;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the photo taken to a square; attaching it opens the post to write with it.
 */
public class CropPhotoFragment extends BaseAppFragment {
    private static final String PARAM_PHOTO = "CropPhotoFragment.PARAM_PHOTO";

    CropImageView cropImageView;
    MaterialProgressView progressView;

    /**
     * Use this factory: onViewCreated reads the photo Uri from the arguments it sets.
     */
    public static CropPhotoFragment newInstance(Uri photo) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_PHOTO, photo);
        CropPhotoFragment fragment = new CropPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop_photo;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress view is hidden on both the success path and the error path.
        progressView.show();
        addSubscription(RxUtils.loadImageBitmapObservable(getContext(), getArguments().getParcelable(PARAM_PHOTO))
                .subscribe(bitmap -> {
                    progressView.hide();
                    cropImageView.setImageBitmap(bitmap);
                }, error -> {
                    progressView.hide();
                    Utils.userError(getActivity(), error, getString(R.string.unknown_error), "crop load error");
                }));
    }

    void onRetakePhoto() {
        closeFragment();
    }

    void onPhotoOk() {
        // The timestamp gives each crop its own file, so a new crop does not overwrite an earlier
        // one.
        File cropped = new File(getContext().getCacheDir(), "cropped-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // Quality is 90 on a 0–100 scale. try-with-resources closes the stream even when
            // writing fails.
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Utils.userError(getActivity(), e, getString(R.string.unknown_error), "crop save error");
            // Stops here, so nothing navigates when the file could not be written.
            return;
        }
        // The post editor is opened before the current activity finishes.
        getBaseActivity().switchContent(SendMessageFragment.newInstance(Uri.fromFile(cropped)));
        getBaseActivity().finish();
    }
}
