package com.instacart.shopper.picking.item.view;

/**
 * Child view ids inside the item layouts. Each value is a resource identifier, not a position or
 * an index.
 */
public final class R$id {
  public static int badge = 2131362048;

  public static int customer_note = 2131362624;

  public static int img_icon_swipe_without_tap = 2131363226;

  public static int invisible_underlay_found_button = 2131363414;

  public static int item_card = 2131363805;

  public static int item_row = 2131363823;

  public static int item_status_row = 2131363825;

  public static int replacement_item_row = 2131364479;

  public static int tv_text_swipe_without_tap = 2131365207;

  public static int underlay_swipe_without_tap_layout = 2131365224;

  private R$id() {
  }
}
