/*
 * Turns a list of attendees into a FakeAttendeeFeature, using the SearchEngine's hub settings and
 * context. SearchEngine.newSearch uses it as a map step.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;

import java.util.List;

import rx.functions.Func1;

final class AttendeeFeatureFunc implements Func1 {
  private final SearchEngine engine;

  private AttendeeFeatureFunc(SearchEngine engine) {
    this.engine = engine;
  }

  public static Func1 of(SearchEngine engine) {
    return new AttendeeFeatureFunc(engine);
  }

  @Override
  public Object call(Object attendees) {
    // Hub settings are read on each call, so the current cursor state is used rather than the
    // state at creation. Input must be a List.
    return new FakeAttendeeFeature((List) attendees, engine.hubSettingsCursor.getState(), engine.context);
  }
}
