package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func0;

/**
 * Defers Utils.messagingOff for a fixed profile until call is made.
 */
final class MessagingOffFunc implements Func0 {
  private final Profile profile;

  private MessagingOffFunc(Profile profile) {
    this.profile = profile;
  }

  public static Func0 of(Profile profile) {
    return new MessagingOffFunc(profile);
  }

  @Override
  public Object call() {
    // A missing disable_messaging setting gives false, since parseBoolean(null) is false.
    return Utils.messagingOff(profile);
  }
}
