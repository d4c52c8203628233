/*
 * Binds the fragment's views to its handlers: four social checkboxes feed socialButtonChanged, and
 * the delete-image view calls onDeleteImageClick. The base class binds its own views first, and
 * each view found here is kept in a field so that unbind can detach its listener and drop the
 * reference. unbind may run only once; a second call throws.
 */
package com.brivivel.android.app.fragments.create_post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.brivivel.android.app.R;

public class SendMessageFragment_ViewBinding extends BasePostFragment_ViewBinding {
  /**
   * The fragment being bound; set to null in unbind, which marks the bindings as cleared.
   */
  private SendMessageFragment target;

  /**
   * These view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View twitterCheckbox;
  private View facebookCheckbox;
  private View linkedInCheckbox;
  private View chatterCheckbox;
  private View deleteImageView;

  public SendMessageFragment_ViewBinding(SendMessageFragment fragment, View source) {
    super(fragment, source);
    target = fragment;

    View view;
    // Fails if the id is not in the layout; the text names the method that needed the view.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.twitter_checkbox, "method 'socialButtonChanged'");
    twitterCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(
      ) {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // The CompoundButton is cast to CheckBox to match the handler's signature, and the checked
        // state is passed on as is.
        fragment.socialButtonChanged(butterknife.internal.Utils.castParam(p0, "onCheckedChanged", 0, "socialButtonChanged", 0, CheckBox.class), p1);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.facebook_checkbox, "method 'socialButtonChanged'");
    facebookCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(
      ) {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        fragment.socialButtonChanged(butterknife.internal.Utils.castParam(p0, "onCheckedChanged", 0, "socialButtonChanged", 0, CheckBox.class), p1);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.linked_in_checkbox, "method 'socialButtonChanged'");
    linkedInCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(
      ) {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        fragment.socialButtonChanged(butterknife.internal.Utils.castParam(p0, "onCheckedChanged", 0, "socialButtonChanged", 0, CheckBox.class), p1);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.chatter_checkbox, "method 'socialButtonChanged'");
    chatterCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(
      ) {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        fragment.socialButtonChanged(butterknife.internal.Utils.castParam(p0, "onCheckedChanged", 0, "socialButtonChanged", 0, CheckBox.class), p1);
      }
    });
    // The delete view is only clicked, not checked, so it is kept as a plain View.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.delete_image, "method 'onDeleteImageClick'");
    deleteImageView = view;
    // This click-listener type is used instead of a plain lambda; its callback is doClick(View).
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onDeleteImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) twitterCheckbox).setOnCheckedChangeListener(null);
    twitterCheckbox = null;
    ((CompoundButton) facebookCheckbox).setOnCheckedChangeListener(null);
    facebookCheckbox = null;
    ((CompoundButton) linkedInCheckbox).setOnCheckedChangeListener(null);
    linkedInCheckbox = null;
    ((CompoundButton) chatterCheckbox).setOnCheckedChangeListener(null);
    chatterCheckbox = null;
    // Every listener set in the constructor is removed before the base class clears its own
    // bindings.
    deleteImageView.setOnClickListener(null);
    deleteImageView = null;

    super.unbind();
  }
}
