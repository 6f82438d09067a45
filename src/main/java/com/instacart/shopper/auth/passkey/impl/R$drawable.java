package com.instacart.shopper.auth.passkey.impl;

/**
 * Drawable ID for the passkey screens. The field is non-final, so it is not a compile-time
 * constant.
 */
public final class R$drawable {
  public static int lock_icon = 0x7f0805e1;

  private R$drawable() {
  }
}
