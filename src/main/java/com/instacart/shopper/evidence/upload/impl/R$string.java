package com.instacart.shopper.evidence.upload.impl;

/**
 * String resource IDs for this module; the holder cannot be instantiated.
 */
public final class R$string {
  public static int text_retake = 2131956458;

  public static int text_submit = 2131956514;

  private R$string() {
  }
}
