package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.events.Event;

import rx.functions.Func0;

/**
 * Holds two events and computes Utils.compareStarts from them only when call is made.
 */
final class EventPairSupplier implements Func0 {
  private final Event first;
  private final Event second;

  private EventPairSupplier(Event first, Event second) {
    this.first = first;
    this.second = second;
  }

  public static Func0 of(Event first, Event second) {
    return new EventPairSupplier(first, second);
  }

  @Override
  public Object call() {
    return Utils.compareStarts(first, second);
  }
}
