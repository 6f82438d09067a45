package com.instacart.shopper.picking.digital.scales.shopping.list.orientation.impl;

/**
 * String resource IDs; resolve them via getString. IDs can change between builds, so never store
 * them.
 */
public final class R$string {
  public static int education_associate_review_row_title = 2131952582;

  public static int education_cashier_lane_message = 2131952583;

  public static int education_cashier_lane_title = 2131952584;

  public static int education_digital_scale_message = 2131952585;

  public static int education_digital_scale_title = 2131952586;

  public static int education_screen_title = 2131952587;

  /**
   * This ID is separate from education_screen_title, and each resolves to its own string.
   */
  public static int education_screen_title_v2 = 2131952588;

  public static int education_store_associate_message = 2131952593;

  public static int education_store_associate_title = 2131952594;

  public static int education_with_digital_scales_row_title = 2131952595;

  public static int education_without_digital_scales_row_title = 2131952596;

  private R$string() {
  }
}
