/*
 * Dagger factory that constructs EventFeaturePresenterImpl from the provider of the colour cursor.
 * create builds the factory, and get builds a presenter.
 */
package com.brivivel.android.app.mvp.events;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EventFeaturePresenterImpl on each get().
 */
public final class EventFeaturePresenterImpl_Factory implements Factory<EventFeaturePresenterImpl> {
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider;

  public EventFeaturePresenterImpl_Factory(Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    assert appColorsProvider != null;
    // Kept as a Provider, so the cursor is fetched on each get() rather than when the factory is
    // built.
    this.appColorsProvider = appColorsProvider;
  }

  @Override
  public EventFeaturePresenterImpl get() {
    // Calls the provider again for every presenter, so two presenters receive separately fetched
    // cursors, which are the same object only if the binding shares one.
    return new EventFeaturePresenterImpl(appColorsProvider.get());
  }

  public static Factory<EventFeaturePresenterImpl> create(Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    return new EventFeaturePresenterImpl_Factory(appColorsProvider);
  }
}
