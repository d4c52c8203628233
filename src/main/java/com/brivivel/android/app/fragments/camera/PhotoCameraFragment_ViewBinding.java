/*
 * Binds a PhotoCameraFragment to its layout with ButterKnife helpers. The constructor fills the
 * fragment's view fields: the switch-camera button, the grid and flash toggles, the grid overlay,
 * the camera container, the top and bottom bars and the progress view. It attaches debouncing
 * click listeners that call onSwitchCameraClick, onCloseClick, onTakePhoto and onPickPhotoClick.
 * Each clicked view is also stored here so unbind can detach its listener. unbind nulls the
 * fragment fields, removes all four listeners and throws if called again.
 */
package com.brivivel.android.app.fragments.camera;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

public class PhotoCameraFragment_ViewBinding implements Unbinder {
  private PhotoCameraFragment target;

  private View switchCameraView;

  private View closeView;

  private View takePhotoView;

  private View pickPhotoView;

  public PhotoCameraFragment_ViewBinding(final PhotoCameraFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The description names both uses, so
    // a missing id reports both in its error.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCameraButton' and method 'onSwitchCameraClick'");
    // castView only checks the type of the view already found. It does not search the layout
    // again.
    target.switchCameraButton = Utils.castView(view, R.id.switch_camera, "field 'switchCameraButton'", ImageButton.class);
    switchCameraView = view;
    // Debouncing means rapid repeated taps on the switch button call onSwitchCameraClick once per
    // handled click, not once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClick();
      }
    });
    target.showHideGridToggle = Utils.findRequiredViewAsType(source, R.id.grid, "field 'showHideGridToggle'", ToggleImageButton.class);
    target.flashModeToggle = Utils.findRequiredViewAsType(source, R.id.flash_mode, "field 'flashModeToggle'", ToggleImageButton.class);
    // guideGridView, topBar and bottomBar are bound as plain View, so no type check applies to
    // them, unlike the typed lookups around them.
    target.guideGridView = Utils.findRequiredView(source, R.id.camera_grid_view, "field 'guideGridView'");
    target.cameraViewContainer = Utils.findRequiredViewAsType(source, R.id.camera_view_container, "field 'cameraViewContainer'", AspectFrameLayout.class);
    target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", MaterialProgressView.class);
    // close, take_photo and pick_photo are bound only for clicks and fill no fragment field. Their
    // views are kept in this class solely for unbind.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo, "method 'onTakePhoto'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_photo, "method 'onPickPhotoClick'");
    pickPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCameraFragment target = this.target;
    // Clearing target right after this check makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the fragment no longer holds references to any of these views.
    target.switchCameraButton = null;
    target.showHideGridToggle = null;
    target.flashModeToggle = null;
    target.guideGridView = null;
    target.cameraViewContainer = null;
    target.topBar = null;
    target.bottomBar = null;
    target.progressView = null;

    // Each listener captures target, so removing it breaks the reference from the view back to the
    // fragment.
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    pickPhotoView.setOnClickListener(null);
    pickPhotoView = null;
  }
}
