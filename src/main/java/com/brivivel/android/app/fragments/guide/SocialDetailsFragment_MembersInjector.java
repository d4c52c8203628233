/*
 * Fills the injected fields of a SocialDetailsFragment from seven providers, held from
 * construction. create and the constructor only store the providers. Each injectMembers call then
 * asks every provider for a value, so whether instances are shared depends on the providers'
 * scopes. A null fragment is rejected with a NullPointerException before any field is touched.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fields SocialDetailsFragment declares, for the details screens that declare none of
 * their own.
 */
public final class SocialDetailsFragment_MembersInjector implements MembersInjector<SocialDetailsFragment> {
  /**
   * One provider per injected field of SocialDetailsFragment. The socialProvider field is the only
   * one named without the Provider suffix.
   */
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<SocialProvider> socialProvider;
  private final Provider<FollowBookmarkController> bookmarkControllerProvider;
  private final Provider<GuideActionFabController> guideActionFabControllerProvider;
  private final Provider<RatingPanelController> ratingPanelControllerProvider;
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;
  private final Provider<TimeLineAgregator> timeLineAgregatorProvider;

  /**
   * Stores the providers as given, without checking them. A null one surfaces only when
   * injectMembers calls get on it.
   */
  public SocialDetailsFragment_MembersInjector(
      Provider<KeenHelper> keenHelperProvider,
      Provider<SocialProvider> socialProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider,
      Provider<RatingPanelController> ratingPanelControllerProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<TimeLineAgregator> timeLineAgregatorProvider) {
    this.keenHelperProvider = keenHelperProvider;
    this.socialProvider = socialProvider;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    this.guideActionFabControllerProvider = guideActionFabControllerProvider;
    this.ratingPanelControllerProvider = ratingPanelControllerProvider;
    this.configCursorProvider = configCursorProvider;
    this.timeLineAgregatorProvider = timeLineAgregatorProvider;
  }

  /**
   * A static factory with the same arguments as the constructor, in the same order.
   */
  public static MembersInjector<SocialDetailsFragment> create(
      Provider<KeenHelper> keenHelperProvider,
      Provider<SocialProvider> socialProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<GuideActionFabController> guideActionFabControllerProvider,
      Provider<RatingPanelController> ratingPanelControllerProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider,
      Provider<TimeLineAgregator> timeLineAgregatorProvider) {
    return new SocialDetailsFragment_MembersInjector(keenHelperProvider, socialProvider, bookmarkControllerProvider,
        guideActionFabControllerProvider, ratingPanelControllerProvider, configCursorProvider, timeLineAgregatorProvider);
  }

  @Override
  public void injectMembers(SocialDetailsFragment instance) {
    // Failing fast here means a null fragment never reaches the field writes below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get() on every injection, one provider per field, in declaration
    // order.
    instance.keenHelper = keenHelperProvider.get();
    instance.socialProvider = socialProvider.get();
    instance.bookmarkController = bookmarkControllerProvider.get();
    instance.guideActionFabController = guideActionFabControllerProvider.get();
    instance.ratingPanelController = ratingPanelControllerProvider.get();
    instance.configCursor = configCursorProvider.get();
    instance.timeLineAgregator = timeLineAgregatorProvider.get();
  }
}
