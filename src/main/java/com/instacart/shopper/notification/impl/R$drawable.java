package com.instacart.shopper.notification.impl;

/**
 * Drawable resource ID. It is a non-final field, not a compile-time constant.
 */
public final class R$drawable {
  public static int ic_confetti = 2131231943;

  private R$drawable() {
  }
}
