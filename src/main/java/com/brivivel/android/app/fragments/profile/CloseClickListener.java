/*
 * Click listener that closes the screen: a tap finishes the host activity of the given
 * SignupFragment, which uses it for its toolbar's navigation icon.
 */
package com.brivivel.android.app.fragments.profile;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  private final SignupFragment fragment;

  private CloseClickListener(SignupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SignupFragment fragment) {
    return new CloseClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.getBaseActivity().finish();
  }
}
