package com.instacart.shopper.profile.impl;

/**
 * Color resource IDs. The fields are static but not final, so they are not compile-time constants
 * and cannot be switch case labels.
 */
public final class R$color {
  public static int onboarding_black = 2131100827;

  public static int onboarding_black_light = 2131100828;

  private R$color() {
  }
}
