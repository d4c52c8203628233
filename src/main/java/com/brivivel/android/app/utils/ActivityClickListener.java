package com.brivivel.android.app.utils;

import android.view.View;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Forwards a view click, together with the activity given here.
 */
final class ActivityClickListener implements View.OnClickListener {
  private final BaseAppActivity activity;

  private ActivityClickListener(BaseAppActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener of(BaseAppActivity activity) {
    return new ActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    Utils.onActivityClick(activity, view);
  }
}
