package com.instacart.shopper.earnings.weeklysummary.impl;

/**
 * Android string resource IDs; refer to them by name, never by number.
 */
public final class R$string {
  public static int is_earnings_dailyEarnings = 0x7f130785;

  public static int is_earnings_delayedEarnings = 0x7f13078a;

  private R$string() {
  }
}
