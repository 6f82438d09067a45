package com.instacart.shopper.delivery.scan.impl;

/**
 * Drawable resource ids only. The private constructor blocks instantiation.
 */
public final class R$drawable {
  public static int flash_off = 0x7f080415;

  public static int flash_on = 0x7f080416;

  public static int sheet_help_bag_scan = 0x7f0807a7;

  public static int sheet_help_item_scan = 0x7f0807a8;

  private R$drawable() {
  }
}
