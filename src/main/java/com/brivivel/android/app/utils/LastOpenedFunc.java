/*
 * Adapts Utils.lastOpened to an Rx Func1 with fixed SharedPreferences, so every Event passed in is
 * checked against the same preferences.
 */
package com.brivivel.android.app.utils;

import android.content.SharedPreferences;

import com.brivivel.android.app.model.events.Event;

import rx.functions.Func1;

final class LastOpenedFunc implements Func1 {
  private final SharedPreferences preferences;

  private LastOpenedFunc(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static Func1 of(SharedPreferences preferences) {
    return new LastOpenedFunc(preferences);
  }

  @Override
  public Object call(Object event) {
    // Input must be an Event, or the cast throws.
    return Utils.lastOpened(preferences, (Event) event);
  }
}
