package com.instacart.telvaren.picking;

/**
 * View IDs for the cancel-order screen and picking rows. The cancel_order and sheet_compose names
 * line up with ActivityCancelOrderBinding's fields.
 */
public final class R$id {
  public static int cancel_order_back_button = 0x7f0a01cb;

  public static int cancel_order_call_customer = 0x7f0a01cd;

  public static int cancel_order_cancel_button = 0x7f0a01ce;

  public static int cancel_order_header = 0x7f0a01cf;

  public static int cancel_order_text_customer = 0x7f0a01d0;

  public static int picking_row_with_buttons_buttons = 0x7f0a09eb;

  public static int picking_row_with_buttons_row = 0x7f0a09ec;

  public static int sheet_compose = 0x7f0a0b8b;

  private R$id() {
  }
}
