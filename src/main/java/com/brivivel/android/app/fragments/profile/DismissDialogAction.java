/*
 * RxJava Action0 that dismisses one MaterialDialog when called; SignupFragment wraps it in a
 * Subscription, so unsubscribing that subscription closes the dialog.
 */
package com.brivivel.android.app.fragments.profile;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissDialogAction implements rx.functions.Action0 {
  private final MaterialDialog dialog;

  private DismissDialogAction(MaterialDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action0 create(MaterialDialog dialog) {
    return new DismissDialogAction(dialog);
  }

  @Override
  public void call() {
    dialog.dismiss();
  }
}
