/*
 * Adapts Utils.initCipher to an Rx Func1. The key and algorithm are fixed at creation, and each
 * Cipher passed to call is handed on with them.
 */
package com.brivivel.android.app.utils;

import javax.crypto.Cipher;

import rx.functions.Func1;

final class CipherInitFunc implements Func1 {
  private final byte[] key;
  private final String algorithm;

  private CipherInitFunc(byte[] key, String algorithm) {
    this.key = key;
    this.algorithm = algorithm;
  }

  public static Func1 of(byte[] key, String algorithm) {
    return new CipherInitFunc(key, algorithm);
  }

  @Override
  public Object call(Object cipher) {
    // Input must be a Cipher, or the cast throws ClassCastException.
    return Utils.initCipher(key, algorithm, (Cipher) cipher);
  }
}
