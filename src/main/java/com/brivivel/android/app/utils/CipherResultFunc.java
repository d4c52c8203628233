/*
 * Adapts Utils.cipherResult to an Rx Func1 with a fixed okio ByteString source, applied to each
 * Cipher passed in.
 */
package com.brivivel.android.app.utils;

import javax.crypto.Cipher;

import rx.functions.Func1;

final class CipherResultFunc implements Func1 {
  private final okio.ByteString source;

  private CipherResultFunc(okio.ByteString source) {
    this.source = source;
  }

  public static Func1 of(okio.ByteString source) {
    return new CipherResultFunc(source);
  }

  @Override
  public Object call(Object cipher) {
    // Input must be a Cipher, or the cast throws.
    return Utils.cipherResult(source, (Cipher) cipher);
  }
}
