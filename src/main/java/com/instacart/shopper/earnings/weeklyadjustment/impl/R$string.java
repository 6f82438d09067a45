package com.instacart.shopper.earnings.weeklyadjustment.impl;

/**
 * Android string resource IDs; refer to them by name, never by number.
 */
public final class R$string {
  public static int weekly_adjustment_help_center = 0x7f13140e;

  public static int weekly_adjustment_title = 0x7f13140f;

  private R$string() {
  }
}
