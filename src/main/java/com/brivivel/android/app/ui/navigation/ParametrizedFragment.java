package com.brivivel.android.app.ui.navigation;

/**
 * A screen opened with parameters of type P, which it reads with getParams(this).
 */
public interface ParametrizedFragment<P> {
}
