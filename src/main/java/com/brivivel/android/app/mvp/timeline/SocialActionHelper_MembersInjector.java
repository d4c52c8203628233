package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.utils.FlowUtils;

/**
 * Sets the flowUtils and presenter fields from their providers. Each injection gets a fresh get()
 * from the providers.
 */
public final class SocialActionHelper_MembersInjector implements b.b_2<SocialActionHelper> {
  private final javax.a.a_2<FlowUtils> flowUtilsProvider;

  private final javax.a.a_2<PostActionPresenter> actionPresenterProvider;

  public SocialActionHelper_MembersInjector(
      javax.a.a_2<FlowUtils> flowUtilsProvider,
      javax.a.a_2<PostActionPresenter> actionPresenterProvider) {
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert actionPresenterProvider != null;
    this.actionPresenterProvider = actionPresenterProvider;
  }

  public static b.b_2<SocialActionHelper> create(
      javax.a.a_2<FlowUtils> flowUtilsProvider,
      javax.a.a_2<PostActionPresenter> actionPresenterProvider) {
    return new SocialActionHelper_MembersInjector(flowUtilsProvider, actionPresenterProvider);
  }

  @Override
  public void injectMembers(SocialActionHelper instance) {
    // An explicit check, because the field writes below would otherwise fail without a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.flowUtils = flowUtilsProvider.get();
    instance.presenter = actionPresenterProvider.get();
  }

  /**
   * Sets one field only, and does not check the instance for null.
   */
  public static void injectFlowUtils(
      SocialActionHelper instance, javax.a.a_2<FlowUtils> flowUtilsProvider) {
    instance.flowUtils = flowUtilsProvider.get();
  }

  public static void injectActionPresenter(
      SocialActionHelper instance, javax.a.a_2<PostActionPresenter> actionPresenterProvider) {
    instance.presenter = actionPresenterProvider.get();
  }
}
