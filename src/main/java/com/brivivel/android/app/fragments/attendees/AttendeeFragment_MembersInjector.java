/*
 * Dagger members injector for AttendeeFragment. It keeps providers for the presenter and the
 * bookmark controller and writes both fields when injectMembers is called.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of AttendeeFragment.
 */
public final class AttendeeFragment_MembersInjector implements MembersInjector<AttendeeFragment> {
  private final Provider<AttendeesPresenter> presenterProvider;
  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  public AttendeeFragment_MembersInjector(Provider<AttendeesPresenter> presenterProvider, Provider<FollowBookmarkController> bookmarkControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<AttendeeFragment> create(Provider<AttendeesPresenter> presenterProvider, Provider<FollowBookmarkController> bookmarkControllerProvider) {
    return new AttendeeFragment_MembersInjector(presenterProvider, bookmarkControllerProvider);
  }

  @Override
  public void injectMembers(AttendeeFragment instance) {
    // A null fragment fails fast, before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every injection, so whether two fragments share an instance depends on how the
    // providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
  }
}
