package com.instacart.shopper.earnings.weeklysummary;

/**
 * Android string resource ID; refer to it by name, never by number.
 */
public final class R$string {
  public static int is_earnings_current_week = 0x7f130784;

  private R$string() {
  }
}
