/*
 * Defers Utils.showAppIcon as an Rx Action0. The context and ImageView are captured by the factory
 * and used only when call runs.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.widget.ImageView;

import rx.functions.Action0;

final class ContextImageAction implements Action0 {
  private final Context context;
  private final ImageView view;

  private ContextImageAction(Context context, ImageView view) {
    this.context = context;
    this.view = view;
  }

  public static Action0 of(Context context, ImageView view) {
    return new ContextImageAction(context, view);
  }

  @Override
  public void call() {
    // Each call repeats the same request with the same view.
    Utils.showAppIcon(context, view);
  }
}
