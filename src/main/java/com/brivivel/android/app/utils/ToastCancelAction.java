/*
 * Wraps one Toast in an Rx Action0, so any Rx hook that runs the action cancels that toast.
 */
package com.brivivel.android.app.utils;

import android.widget.Toast;

import rx.functions.Action0;

final class ToastCancelAction implements Action0 {
  private final Toast toast;

  private ToastCancelAction(Toast toast) {
    this.toast = toast;
  }

  public static Action0 of(Toast toast) {
    return new ToastCancelAction(toast);
  }

  @Override
  public void call() {
    toast.cancel();
  }
}
