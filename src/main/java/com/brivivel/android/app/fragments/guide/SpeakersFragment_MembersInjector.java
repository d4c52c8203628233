/*
 * Fills a SpeakersFragment's injected fields. The config cursor is handed to the static helper of
 * SearchableFeatureFragment's injector, and the bookmark controller is set directly.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment_MembersInjector;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fields of SpeakersFragment and of its base.
 */
public final class SpeakersFragment_MembersInjector implements MembersInjector<SpeakersFragment> {
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;
  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  public SpeakersFragment_MembersInjector(Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise null providers are stored
    // unchecked.
    assert configCursorProvider != null;
    this.configCursorProvider = configCursorProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  public static MembersInjector<SpeakersFragment> create(Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider) {
    return new SpeakersFragment_MembersInjector(configCursorProvider, bookmarkControllerProvider);
  }

  @Override
  public void injectMembers(SpeakersFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set through its own injector's helper, so this class never touches
    // it directly.
    SearchableFeatureFragment_MembersInjector.injectConfigCursor(instance, configCursorProvider);
    instance.bookmarkController = bookmarkControllerProvider.get();
  }
}
