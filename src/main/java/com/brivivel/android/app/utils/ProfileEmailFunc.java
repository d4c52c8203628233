package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.profileEmail for a fixed profile until call is made.
 */
final class ProfileEmailFunc implements Func0 {
  private final Profile profile;

  private ProfileEmailFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileEmailFunc(profile);
  }

  @Override
  public Object call() {
    // Reads the "brivivel" entry of the profile's social data when called, not when built.
    return Utils.profileEmail(profile);
  }
}
