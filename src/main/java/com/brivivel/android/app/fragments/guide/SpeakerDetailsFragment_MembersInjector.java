/*
 * Fills a SpeakerDetailsFragment's injected fields from eight providers. The constructor, or the
 * static create factory, stores the providers. injectMembers then calls get on each one and writes
 * the result into the matching field: reminderController, declared on the fragment, and seven
 * fields it inherits, such as keenHelper. Provider lookups happen on every injectMembers call, not
 * at construction, and injectReminderController sets only that one field from a separately given
 * provider.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeakerDetailsFragment_MembersInjector implements MembersInjector<SpeakerDetailsFragment> {
  /**
   * One provider per injected field; get is called on each during every injection.
   */
  private final Provider<KeenHelper> mKeenHelperProvider;
  private final Provider<SocialProvider> mSocialProvider;
  private final Provider<FollowBookmarkController> mBookmarkControllerProvider;
  private final Provider<GuideActionFabController> mGuideActionFabControllerProvider;
  private final Provider<RatingPanelController> mRatingPanelControllerProvider;
  /**
   * Supplies the reductor cursor over app config state assigned to configCursor.
   */
  private final Provider<com.yheriatovych.reductor.Cursor<AppConfigs.State>> configCursorProvider;
  private final Provider<TimeLineAgregator> mTimeLineAgregatorProvider;
  private final Provider<SessionReminderController> reminderControllerProvider;

  public SpeakerDetailsFragment_MembersInjector(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<GuideActionFabController> mGuideActionFabControllerProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppConfigs.State>> configCursorProvider,
      Provider<TimeLineAgregator> mTimeLineAgregatorProvider,
      Provider<SessionReminderController> reminderControllerProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only at its get call in injectMembers.
    assert mKeenHelperProvider != null;
    this.mKeenHelperProvider = mKeenHelperProvider;
    assert mSocialProvider != null;
    this.mSocialProvider = mSocialProvider;
    assert mBookmarkControllerProvider != null;
    this.mBookmarkControllerProvider = mBookmarkControllerProvider;
    assert mGuideActionFabControllerProvider != null;
    this.mGuideActionFabControllerProvider = mGuideActionFabControllerProvider;
    assert mRatingPanelControllerProvider != null;
    this.mRatingPanelControllerProvider = mRatingPanelControllerProvider;
    assert configCursorProvider != null;
    this.configCursorProvider = configCursorProvider;
    assert mTimeLineAgregatorProvider != null;
    this.mTimeLineAgregatorProvider = mTimeLineAgregatorProvider;
    assert reminderControllerProvider != null;
    this.reminderControllerProvider = reminderControllerProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<SpeakerDetailsFragment> create(
      Provider<KeenHelper> mKeenHelperProvider,
      Provider<SocialProvider> mSocialProvider,
      Provider<FollowBookmarkController> mBookmarkControllerProvider,
      Provider<GuideActionFabController> mGuideActionFabControllerProvider,
      Provider<RatingPanelController> mRatingPanelControllerProvider,
      Provider<com.yheriatovych.reductor.Cursor<AppConfigs.State>> configCursorProvider,
      Provider<TimeLineAgregator> mTimeLineAgregatorProvider,
      Provider<SessionReminderController> reminderControllerProvider) {  
    return new SpeakerDetailsFragment_MembersInjector(mKeenHelperProvider, mSocialProvider, mBookmarkControllerProvider, mGuideActionFabControllerProvider, mRatingPanelControllerProvider, configCursorProvider, mTimeLineAgregatorProvider, reminderControllerProvider);
  }

  @Override
  public void injectMembers(SpeakerDetailsFragment instance) {
    // A null fragment fails at once with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // keenHelper is the field onSessionClicked reports through.
    instance.keenHelper = mKeenHelperProvider.get();
    instance.socialProvider = mSocialProvider.get();
    instance.bookmarkController = mBookmarkControllerProvider.get();
    // guideActionFabController is used by bindSpeaker for the bookmark and notes button.
    instance.guideActionFabController = mGuideActionFabControllerProvider.get();
    instance.ratingPanelController = mRatingPanelControllerProvider.get();
    instance.configCursor = configCursorProvider.get();
    instance.timeLineAgregator = mTimeLineAgregatorProvider.get();
    // reminderController feeds the session delegate built in onCreate, so injection must come
    // before it.
    instance.reminderController = reminderControllerProvider.get();
  }

  /**
   * Sets just reminderController and leaves the inherited fields untouched.
   */
  public static void injectReminderController(SpeakerDetailsFragment instance,
      Provider<SessionReminderController> reminderControllerProvider) {
    instance.reminderController = reminderControllerProvider.get();
  }
}
