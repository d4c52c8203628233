/*
 * Dagger members injector for EventCardPresenterImpl. It holds one Provider per injected field,
 * and injectMembers fetches a value from each provider and assigns it to the matching field. It
 * has to run after construction and before the presenter uses sharedPreferences or appColors.
 * Whether a provider returns a shared or a new object depends on its binding.
 */
package com.brivivel.android.app.mvp.events;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the two injected fields of EventCardPresenterImpl that its constructor leaves unset.
 */
public final class EventCardPresenterImpl_MembersInjector implements MembersInjector<EventCardPresenterImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider;

  public EventCardPresenterImpl_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    // These asserts are checked only when assertions are enabled; without them, a null provider is
    // accepted here.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert appColorsProvider != null;
    this.appColorsProvider = appColorsProvider;
  }

  public static MembersInjector<EventCardPresenterImpl> create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsProvider) {
    return new EventCardPresenterImpl_MembersInjector(sharedPreferencesProvider, appColorsProvider);
  }

  @Override
  public void injectMembers(EventCardPresenterImpl instance) {
    // The explicit check gives a clear message instead of a bare NullPointerException on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so every instance receives whatever the provider yields
    // at that moment.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.appColors = appColorsProvider.get();
  }
}
