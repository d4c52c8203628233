/*
 * Dagger members injector for LeaderboardFragment. It stores providers for its presenter and
 * bookmark controller and assigns both fields on each injectMembers call.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of LeaderboardFragment.
 */
public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
  private final Provider<LeaderboardPresenter> presenterProvider;
  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  public LeaderboardFragment_MembersInjector(Provider<LeaderboardPresenter> presenterProvider, Provider<FollowBookmarkController> bookmarkControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static MembersInjector<LeaderboardFragment> create(Provider<LeaderboardPresenter> presenterProvider, Provider<FollowBookmarkController> bookmarkControllerProvider) {
    return new LeaderboardFragment_MembersInjector(presenterProvider, bookmarkControllerProvider);
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    // Rejects a null target before resolving anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers anew, so sharing of instances across fragments follows their
    // scoping.
    instance.presenter = presenterProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
  }
}
