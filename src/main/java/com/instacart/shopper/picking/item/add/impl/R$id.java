package com.instacart.shopper.picking.item.add.impl;

/**
 * View resource IDs; scrollView has no matching field in ActivityItemAddBinding.
 */
public final class R$id {
  public static int add_item_locale_banner_row = 2131361940;

  public static int btnAddItem = 2131362164;

  public static int cb_contains_alcohol = 2131362297;

  public static int input_name = 2131363271;

  public static int input_price = 2131363272;

  public static int input_weight_or_quantity = 2131363273;

  public static int navigation_layout = 2131364137;

  public static int note = 2131364178;

  public static int pills_container = 2131364341;

  public static int row_no_alcohol = 2131364531;

  public static int row_sub_title = 2131364534;

  public static int row_total = 2131364536;

  public static int scrollView = 2131364664;

  /**
   * Private: this class holds constants only and is never instantiated.
   */
  private R$id() {
  }
}
