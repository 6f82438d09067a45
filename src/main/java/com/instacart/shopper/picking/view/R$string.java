package com.instacart.shopper.picking.view;

/**
 * String IDs for picking status labels, weight and price formats, and notes. They are non-final
 * ints, so not usable as switch case labels.
 */
public final class R$string {
  public static int format_check_total_weight = 2131952842;

  public static int format_found = 2131952845;

  public static int format_more_than_requested = 2131952847;

  public static int format_partial_quantity = 2131952852;

  public static int is_less = 2131953652;

  public static int is_more = 2131953689;

  public static int is_note_from = 2131953699;

  public static int is_text_formatPrice_perWeight = 2131954145;

  public static int text_added_by_you = 2131956285;

  public static int text_found = 2131956364;

  public static int text_refunded = 2131956447;

  public static int text_replaced = 2131956453;

  public static int text_special_request_found = 2131956503;

  private R$string() {
  }
}
