package com.instacart.shopper.checkout.shop2bag.impl;

/**
 * These are dimension ids, not sizes; the pixel values come from the resources when looked up.
 */
public final class R$dimen {
  public static int shop_to_bag_barcode_height = 0x7f0705a4;

  public static int shop_to_bag_qrcode_size = 0x7f0705a5;

  private R$dimen() {
  }
}
