/*
 * Fills the socialProvider field of ResetPasswordStep1Fragment from a provider held since
 * construction. A null fragment is rejected before the field is touched.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.providers.SocialProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the one injected field of ResetPasswordStep1Fragment.
 */
public final class ResetPasswordStep1Fragment_MembersInjector implements MembersInjector<ResetPasswordStep1Fragment> {
  private final Provider<SocialProvider> socialProvider;

  public ResetPasswordStep1Fragment_MembersInjector(Provider<SocialProvider> socialProvider) {
    // Checked only when Java assertions are enabled.
    assert socialProvider != null;
    this.socialProvider = socialProvider;
  }

  public static MembersInjector<ResetPasswordStep1Fragment> create(Provider<SocialProvider> socialProvider) {
    return new ResetPasswordStep1Fragment_MembersInjector(socialProvider);
  }

  @Override
  public void injectMembers(ResetPasswordStep1Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on every injection.
    instance.socialProvider = socialProvider.get();
  }

  /**
   * A static form of the same write, which needs no instance of this injector and does no null
   * check on the fragment.
   */
  public static void injectSocialProvider(ResetPasswordStep1Fragment instance, Provider<SocialProvider> socialProvider) {
    instance.socialProvider = socialProvider.get();
  }
}
