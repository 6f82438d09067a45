package com.instacart.shopper.handoff.impl;

/**
 * String ids are held as non-final statics. Reading one yields its current runtime value rather
 * than a compile-time copy, and none can label a switch case.
 */
public final class R$string {
  public static int handoff_alcohol_items_refunded = 2131952900;

  public static int handoff_cant_find_the_driver = 2131952901;

  public static int handoff_cant_find_the_driver_description = 2131952902;

  public static int handoff_complete_handoff = 2131952903;

  public static int handoff_complete_swipeText = 2131952904;

  public static int handoff_contactless_verify_button = 2131952905;

  public static int handoff_default_title = 2131952906;

  public static int handoff_deliver_order_to = 2131952907;

  public static int handoff_driver_call_button = 2131952908;

  public static int handoff_driver_cannot_find_button = 2131952909;

  public static int handoff_driver_cant_find_driver_primary_button = 2131952910;

  public static int handoff_driver_cant_find_driver_secondary_button = 2131952911;

  public static int handoff_driver_instacart_driver_subtitle = 2131952912;

  public static int handoff_hand_off_to = 2131952913;

  public static int handoff_parking_spot = 2131952914;

  public static int handoff_picking_up_for = 2131952915;

  public static int handoff_refund_alcohol_items = 2131952916;

  private R$string() {
  }
}
