/*
 * Hosts a CameraFragment child with grid, flash and front/back camera controls. A photo is either
 * taken into a timestamped cache file or picked with ACTION_GET_CONTENT; in both cases its Uri
 * goes to CropPhotoFragment, opened as an inner fragment. The camera child is looked up by its
 * container id on each use instead of being kept in a field.
 */
package com.brivivel.android.app.fragments.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.CameraFragment;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

import java.io.File;

/**
 * Takes a photo for a post, or picks one of the device's; the photo goes on to be cropped.
 */
public class PhotoCameraFragment extends BaseAppFragment {
    /**
     * The request code that onActivityResult checks to recognize the picker result.
     */
    private static final int REQUEST_PICK = 1;

    ImageButton switchCameraButton;
    ToggleImageButton showHideGridToggle;
    ToggleImageButton flashModeToggle;
    View guideGridView;
    AspectFrameLayout cameraViewContainer;
    View topBar;
    View bottomBar;
    MaterialProgressView progressView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_camera;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added only on first creation, because after a restore the fragment manager recreates the
        // child, and adding it again would give two cameras. commitNow makes camera() find it
        // right away.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.camera_view_container, new CameraFragment()).commitNow();
        }
        // The grid's visibility follows the toggle's checked state as it stands when the click is
        // handled.
        showHideGridToggle.setOnClickListener(v -> guideGridView.setVisibility(showHideGridToggle.isChecked() ? View.VISIBLE : View.GONE));
        flashModeToggle.setOnClickListener(v -> camera().toggleFlashMode());
        progressView.hide();
    }

    /**
     * The child added in onViewCreated, found by its container id.
     */
    private CameraFragment camera() {
        return (CameraFragment) getChildFragmentManager().findFragmentById(R.id.camera_view_container);
    }

    void onSwitchCameraClick() {
        camera().switchCameraTypeFrontBack();
    }

    void onCloseClick() {
        closeFragment();
    }

    void onTakePhoto() {
        progressView.show();
        // A timestamped name gives each shot a separate file in the cache directory.
        camera().takePhoto(new File(getContext().getCacheDir(), "photo-" + System.currentTimeMillis() + ".jpg"),
                new CameraFragment.ResultListener() {
                    @Override
                    public void onPhotoTaken(String filePath) {
                        progressView.hide();
                        crop(Uri.fromFile(new File(filePath)));
                    }

                    @Override
                    public void onError(Throwable error) {
                        progressView.hide();
                        Utils.userError(getActivity(), error, getString(R.string.unknown_error), "take photo error");
                    }
                });
    }

    void onPickPhotoClick() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or missing data is ignored.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null) {
            crop(data.getData());
        }
    }

    private void crop(Uri photo) {
        getBaseActivity().switchInnerFragment(CropPhotoFragment.newInstance(photo), 0, 0, 0, 0);
    }
}
