package com.instacart.shopper.login.landing.impl;

/**
 * Non-final, so a changed ID reaches callers without recompiling them.
 */
public final class R$drawable {
  public static int bottom_sheet_rounded_bg = 0x7f0800e9;

  public static int shopper_signup = 0x7f0807b8;

  public static int shopper_signup_async = 0x7f0807b9;

  private R$drawable() {
  }
}
