/*
 * Wraps an activity in a View.OnClickListener that passes the activity and each clicked view to
 * Utils.pressBack.
 */
package com.brivivel.android.app.utils;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

final class BackClickListener implements View.OnClickListener {
  private final BaseAppActivity activity;

  private BackClickListener(BaseAppActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener of(BaseAppActivity activity) {
    return new BackClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    // The captured activity is used for every click.
    Utils.pressBack(activity, view);
  }
}
