package com.instacart.shopper.earnings.weeklysummary.impl;

/**
 * Android layout resource ID; refer to it by name, never by number.
 */
public final class R$layout {
  public static int earnings_week_activity = 0x7f0d017d;

  private R$layout() {
  }
}
