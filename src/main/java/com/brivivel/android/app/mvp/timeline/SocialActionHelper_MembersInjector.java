/*
 * Fills the two injected fields of SocialActionHelper, flowUtils and presenter, from their
 * providers. injectMembers sets both and rejects a null instance. The static inject methods each
 * set one field from a given provider.
 */
package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.utils.FlowUtils;

public final class SocialActionHelper_MembersInjector implements dagger.MembersInjector<SocialActionHelper> {
  private final javax.inject.Provider<FlowUtils> flowUtilsProvider;

  private final javax.inject.Provider<PostActionPresenter> actionPresenterProvider;

  public SocialActionHelper_MembersInjector(
      javax.inject.Provider<FlowUtils> flowUtilsProvider,
      javax.inject.Provider<PostActionPresenter> actionPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert actionPresenterProvider != null;
    this.actionPresenterProvider = actionPresenterProvider;
  }

  public static dagger.MembersInjector<SocialActionHelper> create(
      javax.inject.Provider<FlowUtils> flowUtilsProvider,
      javax.inject.Provider<PostActionPresenter> actionPresenterProvider) {
    return new SocialActionHelper_MembersInjector(flowUtilsProvider, actionPresenterProvider);
  }

  @Override
  public void injectMembers(SocialActionHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether helpers share one FlowUtils or presenter
    // depends on how those providers are bound.
    instance.flowUtils = flowUtilsProvider.get();
    instance.presenter = actionPresenterProvider.get();
  }

  public static void injectFlowUtils(
      SocialActionHelper instance, javax.inject.Provider<FlowUtils> flowUtilsProvider) {
    instance.flowUtils = flowUtilsProvider.get();
  }

  public static void injectActionPresenter(
      SocialActionHelper instance, javax.inject.Provider<PostActionPresenter> actionPresenterProvider) {
    instance.presenter = actionPresenterProvider.get();
  }
}
