package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.socialCount for a fixed profile until call is made.
 */
final class SocialCountFunc implements Func0 {
  private final Profile profile;

  private SocialCountFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new SocialCountFunc(profile);
  }

  @Override
  public Object call() {
    // Counts the profile's social entries at call time rather than at construction.
    return Utils.socialCount(profile);
  }
}
