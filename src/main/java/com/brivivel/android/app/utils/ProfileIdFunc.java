/*
 * Defers Utils.profileId until call runs. The profile is captured by the factory and not read
 * before then.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

final class ProfileIdFunc implements Func0 {
  private final Profile profile;

  private ProfileIdFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new ProfileIdFunc(profile);
  }

  @Override
  public Object call() {
    return Utils.profileId(profile);
  }
}
