/*
 * Dagger injector that fills MentionsFragment's presenter field from its provider on each
 * injectMembers call. A null fragment throws NullPointerException before the provider is used.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of MentionsFragment.
 */
public final class MentionsFragment_MembersInjector implements MembersInjector<MentionsFragment> {
  private final Provider<MentionAttendeesPresenter> presenterProvider;

  public MentionsFragment_MembersInjector(Provider<MentionAttendeesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MentionsFragment> create(Provider<MentionAttendeesPresenter> presenterProvider) {
    return new MentionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MentionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether fragments share a presenter
    // depends on its scope.
    instance.presenter = presenterProvider.get();
  }
}
