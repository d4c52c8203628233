/*
 * Binds a CropPhotoFragment to its layout with ButterKnife helpers. The constructor looks up the
 * crop image view and progress view into the fragment's fields. It also wires the retake and
 * attach buttons to onRetakePhoto and onPhotoOk through debouncing click listeners. The two button
 * views are kept in fields only so that unbind can detach their listeners later. unbind reverses
 * everything and may run only once.
 */
package com.brivivel.android.app.fragments.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropPhotoFragment_ViewBinding implements Unbinder {
  private CropPhotoFragment target;

  private View retakeButtonView;

  private View attachButtonView;

  public CropPhotoFragment_ViewBinding(final CropPhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. A mismatched layout therefore fails at bind time instead of at first use.
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", MaterialProgressView.class);
    view = Utils.findRequiredView(source, R.id.retake_button, "method 'onRetakePhoto'");
    retakeButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap reaches onRetakePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_button, "method 'onPhotoOk'");
    attachButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoOk();
      }
    });
  }

  @Override
  public void unbind() {
    CropPhotoFragment target = this.target;
    // Clearing target on the next line makes a second unbind reach this throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.progressView = null;

    // The anonymous listeners capture target. Removing them stops the button views from keeping
    // the fragment reachable.
    retakeButtonView.setOnClickListener(null);
    retakeButtonView = null;
    attachButtonView.setOnClickListener(null);
    attachButtonView = null;
  }
}
