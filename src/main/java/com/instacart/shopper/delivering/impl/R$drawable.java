package com.instacart.shopper.delivering.impl;

/**
 * Ids rise in alphabetical name order but leave gaps, e.g. bg_hand_off_certified 0x7f0800d4 then
 * customer_mia_orientation 0x7f0802d3.
 */
public final class R$drawable {
  public static int bg_hand_off_certified = 0x7f0800d4;

  public static int customer_mia_orientation = 0x7f0802d3;

  public static int ic_certified_delivery_orientation = 0x7f0804b2;

  public static int ic_mmb_deliver_rest_of_batch = 0x7f0804f6;

  public static int ic_orientation_lmd_dropoff = 0x7f080508;

  public static int move_item_done_sheet_art = 0x7f08064c;

  public static int move_item_sheet_art = 0x7f08064d;

  public static int orientation_delivery_timetodeliver = 0x7f0806a2;

  public static int orientation_deliverydoor_bringtodoor = 0x7f0806a3;

  public static int orientation_group_order = 0x7f0806aa;

  public static int orientation_item_bag_stage = 0x7f0806ac;

  /**
   * Private, so no instance exists.
   */
  private R$drawable() {
  }
}
