/*
 * Binds a dialog button listener to a fragment. Each click hands the stored fragment and request
 * code, plus the dialog and the button index, to Utils.onFragmentDialogClick.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
  private final Fragment fragment;
  /**
   * Stored as given and passed through unchanged on every click. This class does not interpret it.
   */
  private final int requestCode;

  private FragmentDialogClickListener(Fragment fragment, int requestCode) {
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  public static DialogInterface.OnClickListener of(Fragment fragment, int requestCode) {
    return new FragmentDialogClickListener(fragment, requestCode);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    Utils.onFragmentDialogClick(fragment, requestCode, dialogInterface, which);
  }
}
