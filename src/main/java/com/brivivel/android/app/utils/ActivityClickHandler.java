/*
 * Wraps a BaseAppActivity in a click listener. Instances come only from the static factory,
 * because the constructor is private.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Forwards a view click to Utils.hideKeyboardOnClick with the activity given here.
 */
final class ActivityClickHandler implements View.OnClickListener {
  private final BaseAppActivity activity;

  private ActivityClickHandler(BaseAppActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener of(BaseAppActivity activity) {
    return new ActivityClickHandler(activity);
  }

  @Override
  public void onClick(View view) {
    // The activity used is the one captured by the factory. It is not looked up from the clicked
    // view.
    Utils.hideKeyboardOnClick(activity, view);
  }
}
