/*
 * A shared, stateless Rx Func1 that unwraps a StreamResponse into its items. newSearch applies it
 * to the attendee search response.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.StreamResponse;

import rx.functions.Func1;

final class StreamItemsFunc implements Func1 {
  private static final StreamItemsFunc instance = new StreamItemsFunc();

  private StreamItemsFunc() {
  }

  public static Func1 get() {
    return instance;
  }

  @Override
  public Object call(Object response) {
    return ((StreamResponse) response).items();
  }
}
