/*
 * Lifts a one-argument Func1 into a two-argument Func2 by passing the function and both arguments
 * to Utils.applyFirst.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;
import rx.functions.Func2;

final class Func2Adapter implements Func2 {
  private final Func1 func;

  private Func2Adapter(Func1 func) {
    this.func = func;
  }

  public static Func2 of(Func1 func) {
    return new Func2Adapter(func);
  }

  @Override
  public Object call(Object first, Object second) {
    return Utils.applyFirst(func, first, second);
  }
}
