/*
 * Binds the create-post fragment's views and clears them again. The constructor looks up each view
 * by id in the given root and writes it into the fragment's field; unbind() nulls the same fields.
 * Binding once, unbinding once: a second unbind() throws.
 */
package com.brivivel.android.app.fragments.create_post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;

/**
 * Binds the post's text, photo, progress and the four sharing check boxes.
 */
public class BasePostFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; set to null by unbind(), which is how a repeated unbind() is
   * detected.
   */
  private BasePostFragment target;

  @UiThread
  public BasePostFragment_ViewBinding(BasePostFragment target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup throw; the quoted text names the
    // field in that error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'mEditText'", EditText.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mPhotoImageView = Utils.findRequiredViewAsType(source, R.id.photo_image_view, "field 'mPhotoImageView'", ImageView.class);
    target.deleteImage = Utils.findRequiredView(source, R.id.delete_image, "field 'deleteImage'");
    // The list keeps this order: Twitter, Facebook, LinkedIn, then Chatter.
    target.mSocialCheckboxes = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.twitter_checkbox, "field 'mSocialCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.facebook_checkbox, "field 'mSocialCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.linked_in_checkbox, "field 'mSocialCheckboxes'", CheckBox.class),
        Utils.findRequiredViewAsType(source, R.id.chatter_checkbox, "field 'mSocialCheckboxes'", CheckBox.class));
  }

  @Override
  public void unbind() {
    BasePostFragment target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mProgressLayout = null;
    target.mPhotoImageView = null;
    target.deleteImage = null;
    target.mSocialCheckboxes = null;
  }
}
