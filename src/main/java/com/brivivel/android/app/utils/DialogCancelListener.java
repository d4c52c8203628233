/*
 * Keeps a Context for a dialog's OnCancelListener. Instances come only from the static factory,
 * because the constructor is private.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Forwards dialog cancellation to Utils.finishOnCancel with the context given here.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
  private final Context context;

  private DialogCancelListener(Context context) {
    this.context = context;
  }

  public static DialogInterface.OnCancelListener of(Context context) {
    return new DialogCancelListener(context);
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // The canceled dialog is passed along with the stored context, so Utils.finishOnCancel
    // receives both.
    Utils.finishOnCancel(context, dialogInterface);
  }
}
