package com.instacart.shopper.earnings.weeklyadjustment.impl;

/**
 * Android layout resource IDs; refer to them by name, never by number.
 */
public final class R$layout {
  public static int activity_weekly_adjustment = 0x7f0d00a6;

  public static int progress_row = 0x7f0d0309;

  private R$layout() {
  }
}
