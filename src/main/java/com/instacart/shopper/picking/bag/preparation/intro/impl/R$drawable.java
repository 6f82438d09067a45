package com.instacart.shopper.picking.bag.preparation.intro.impl;

/**
 * Drawable IDs for the intro instructions. The private constructor prevents instantiation.
 */
public final class R$drawable {
  public static int instruction_bag_temp = 0x7f080561;

  public static int instruction_place_labels = 0x7f080562;

  public static int instruction_print_labels = 0x7f080563;

  private R$drawable() {
  }
}
