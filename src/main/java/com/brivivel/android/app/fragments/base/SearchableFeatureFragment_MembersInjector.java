package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Provider;

/**
 * Sets the field SearchableFeatureFragment declares; the injectors of its subclasses call it.
 */
public final class SearchableFeatureFragment_MembersInjector {
  private SearchableFeatureFragment_MembersInjector() {
  }

  /**
   * Reads the provider once. The wildcard type lets subclass injectors pass any
   * SearchableFeatureFragment.
   */
  public static void injectConfigCursor(SearchableFeatureFragment<?, ?> instance, Provider<Cursor<AppConfigs.State>> configCursor) {
    instance.configCursor = configCursor.get();
  }
}
