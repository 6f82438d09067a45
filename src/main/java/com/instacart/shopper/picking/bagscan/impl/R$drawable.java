package com.instacart.shopper.picking.bagscan.impl;

/**
 * Drawable IDs for bag scan screens. All of them share the 0x7f08 prefix.
 */
public final class R$drawable {
  public static int bag_code = 0x7f0800c4;

  public static int bag_code_split_order = 0x7f0800c5;

  public static int bag_id = 0x7f0800c6;

  public static int bag_number = 0x7f0800c9;

  public static int ic_ds_check = 0x7f0804cd;

  public static int ic_green_checkmark = 0x7f0804dd;

  public static int lmd_bag_barcode = 0x7f0805de;

  private R$drawable() {
  }
}
