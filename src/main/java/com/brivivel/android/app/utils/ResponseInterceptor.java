/*
 * A single shared OkHttp interceptor that delegates every request chain to Utils.interceptChain.
 * Any IOException from there propagates to the OkHttp call.
 */
package com.brivivel.android.app.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
  private static final ResponseInterceptor instance = new ResponseInterceptor();

  private ResponseInterceptor() {
  }

  public static Interceptor get() {
    return instance;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    return Utils.interceptChain(chain);
  }
}
