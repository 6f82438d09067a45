package com.instacart.shopper.automate.staging.impl;

/**
 * ic_orientation_qr_shopping_cart is the image on the stage bags orientation sheet.
 */
public final class R$drawable {
  public static int ic_orientation_qr_shopping_cart = 0x7f08050f;

  public static int ic_stage_bags_instructions = 0x7f08053e;

  public static int ic_trash_your_bag_locations = 0x7f080547;

  private R$drawable() {
  }
}
