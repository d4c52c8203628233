package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.fullName for a fixed profile until call is made.
 */
final class ProfileNameFunc implements Func0 {
  private final Profile profile;

  private ProfileNameFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileNameFunc(profile);
  }

  @Override
  public Object call() {
    // Reads the name when called, so later changes to the profile are seen.
    return Utils.fullName(profile);
  }
}
