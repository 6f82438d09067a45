package com.instacart.shopper.picking.view;

/**
 * Layout IDs. These are non-final ints read at runtime, not inlined constants.
 */
public final class R$layout {
  public static int is_customer_note_content = 2131558938;

  public static int view_order_item = 2131559324;

  public static int view_order_item_row = 2131559326;

  public static int view_status_layout = 2131559330;

  private R$layout() {
  }
}
