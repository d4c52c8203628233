package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.isVerified for a fixed profile until call is made.
 */
final class ProfileVerifiedFunc implements Func0 {
  private final Profile profile;

  private ProfileVerifiedFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileVerifiedFunc(profile);
  }

  @Override
  public Object call() {
    // Read when called, so it reflects the verified flag at that moment.
    return Utils.isVerified(profile);
  }
}
