package com.instacart.shopper.picking.item.quantify.impl;

/**
 * String resource IDs for the quantify implementation. They share one ID space with the R$string
 * classes of other packages.
 */
public final class R$string {
  public static int amount_to_pick_hint_text = 2131951807;

  public static int itemQuantify_digitalScalesSheetButtonBack = 2131954183;

  public static int itemQuantify_digitalScalesSheetButtonOkay = 2131954184;

  public static int itemQuantify_digitalScalesSheetSubtitle = 2131954185;

  public static int itemQuantify_digitalScalesSheetTitle = 2131954186;

  public static int item_quantify_create_partial_replacement_button = 2131954250;

  public static int item_quantify_create_partial_replacement_section = 2131954251;

  public static int item_quantify_create_partial_replacement_title = 2131954252;

  public static int item_quantify_update_partial_replacement_button = 2131954253;

  public static int item_quantify_update_partial_replacement_section = 2131954254;

  public static int item_quantify_update_partial_replacement_title = 2131954255;

  /**
   * Same value as multiscan R$string.orientation_gotIt, so both names refer to one resource.
   */
  public static int orientation_gotIt = 2131954887;

  public static int orientation_itemWeight_description = 2131954891;

  public static int orientation_itemWeight_title = 2131954892;

  /**
   * These four IDs, 2131955157 to 2131955160, fill the gap between quantify_genericExceeded and
   * quantify_priceExceeded in the quantify R$string.
   */
  public static int quantify_partial_replacement_good_news = 2131955157;

  public static int quantify_partial_replacement_sheet_button = 2131955158;

  public static int quantify_partial_replacement_sheet_description = 2131955159;

  public static int quantify_partial_replacement_sheet_promotion = 2131955160;

  public static int text_quantity_2_decimal_endText_format = 2131956433;

  public static int text_quantity_2_decimal_hint = 2131956434;

  public static int text_quantity_confirm_with_customer = 2131956435;

  public static int text_quantity_content_description = 2131956436;

  public static int text_quantity_endText_format = 2131956437;

  public static int text_quantity_hint = 2131956438;

  public static int text_quantity_original_item_title = 2131956439;

  public static int text_quantity_replacement_item_title = 2131956440;

  private R$string() {
  }
}
