package com.instacart.shopper.earnings.weeklyadjustment.impl;

/**
 * Android drawable resource IDs; refer to them by name, never by number.
 */
public final class R$drawable {
  public static int bg_rounded_corners_celery_40 = 0x7f0800d8;

  public static int ic_line = 0x7f0804ec;

  private R$drawable() {
  }
}
