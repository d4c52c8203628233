package com.brivivel.android.app.fragments.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * BaseLoginFragment binds no views of its own; the bindings of its subclasses extend this one.
 */
public class BaseLoginFragment_ViewBinding implements Unbinder {
  private BaseLoginFragment target;

  @UiThread
  public BaseLoginFragment_ViewBinding(BaseLoginFragment target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Overrides must call this (CallSuper). A second unbind throws, because the first one already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
