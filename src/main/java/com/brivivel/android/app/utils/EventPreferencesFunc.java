package com.brivivel.android.app.utils;

import android.content.SharedPreferences;

import com.brivivel.android.app.model.events.Event;

import rx.functions.Func1;

/**
 * Maps an Event to a value taken from the given preferences; any other input type fails the cast.
 */
final class EventPreferencesFunc implements Func1 {
  private final SharedPreferences preferences;

  private EventPreferencesFunc(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static Func1 of(SharedPreferences preferences) {
    return new EventPreferencesFunc(preferences);
  }

  @Override
  public Object call(Object o) {
    return Utils.eventPreference(preferences, (Event) o);
  }
}
