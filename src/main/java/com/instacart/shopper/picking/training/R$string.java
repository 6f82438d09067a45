package com.instacart.shopper.picking.training;

/**
 * String resource IDs. Resolve them with getString, since each int is an identifier, not text.
 */
public final class R$string {
  private R$string() {
  }

  public static int orientation_confirmRefund_description = 2131954871;

  public static int orientation_confirmRefund_title = 2131954872;

  public static int orientation_confirmReplacement_description = 2131954873;

  public static int orientation_confirmReplacement_title = 2131954874;

  public static int picking_item_location_sheet_title = 2131955063;
}
