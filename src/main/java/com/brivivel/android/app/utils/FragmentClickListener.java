/*
 * Wraps a fragment in a View.OnClickListener so each click passes that fragment and the clicked
 * view to Utils.hideKeyboardOnClick. It is the fragment counterpart of ActivityClickHandler.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

final class FragmentClickListener implements View.OnClickListener {
  private final BaseAppFragment fragment;

  private FragmentClickListener(BaseAppFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener of(BaseAppFragment fragment) {
    return new FragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    Utils.hideKeyboardOnClick(fragment, view);
  }
}
