/*
 * Adapts Utils.socialLogin to an Rx Func1. The social person, network, provider and Jackson
 * ObjectMapper are fixed at creation, and each token passed to call completes the arguments. The
 * result is whatever Utils.socialLogin returns.
 */
package com.brivivel.android.app.utils;

import com.androidsocialnetworks.lib.SocialPerson;
import com.brivivel.android.app.providers.SocialProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

import rx.functions.Func1;

final class SocialLoginFunc implements Func1 {
  private final SocialPerson person;
  private final com.androidsocialnetworks.lib.SocialNetwork socialNetwork;
  private final SocialProvider provider;
  private final ObjectMapper mapper;

  private SocialLoginFunc(SocialPerson person, com.androidsocialnetworks.lib.SocialNetwork socialNetwork, SocialProvider provider, ObjectMapper mapper) {
    this.person = person;
    this.socialNetwork = socialNetwork;
    this.provider = provider;
    this.mapper = mapper;
  }

  public static Func1 of(SocialPerson person, com.androidsocialnetworks.lib.SocialNetwork socialNetwork, SocialProvider provider, ObjectMapper mapper) {
    return new SocialLoginFunc(person, socialNetwork, provider, mapper);
  }

  @Override
  public Object call(Object token) {
    // The token is cast to String, so any other input type throws ClassCastException before the
    // login call is reached.
    return Utils.socialLogin(person, socialNetwork, provider, mapper, (String) token);
  }
}
