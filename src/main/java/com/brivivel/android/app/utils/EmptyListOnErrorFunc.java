/*
 * A shared Rx Func1 that maps any error to an empty list. With onErrorReturn in newSearch, a
 * failed or timed-out lookup yields no attendees.
 */
package com.brivivel.android.app.utils;

import java.util.Collections;

import rx.functions.Func1;

final class EmptyListOnErrorFunc implements Func1 {
  private static final EmptyListOnErrorFunc instance = new EmptyListOnErrorFunc();

  private EmptyListOnErrorFunc() {
  }

  public static Func1 get() {
    return instance;
  }

  @Override
  public Object call(Object error) {
    return Collections.emptyList();
  }
}
