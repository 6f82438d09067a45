package com.instacart.shopper.picking.item.quantify.impl;

/**
 * View IDs for the item quantify screen. ActivityItemQuantifyBinding turns them into camel-case
 * fields, for example quantify_weightInput becomes quantifyWeightInput.
 */
public final class R$id {
  /**
   * Unlike the other IDs here, this one has no field in ActivityItemQuantifyBinding.
   */
  public static int quantify_constraintLayout = 2131364413;

  public static int quantify_modal_sheet = 2131364414;

  public static int quantify_original_item_divider = 2131364415;

  public static int quantify_original_item_row = 2131364416;

  public static int quantify_original_item_row_section = 2131364417;

  public static int quantify_partial_replacement_information = 2131364418;

  public static int quantify_quantityGroup = 2131364419;

  public static int quantify_quantityInput = 2131364420;

  public static int quantify_quantitySection = 2131364421;

  public static int quantify_replacement_compose = 2131364422;

  public static int quantify_replacement_item_divider = 2131364423;

  public static int quantify_replacement_item_row_section = 2131364424;

  public static int quantify_submitButton = 2131364425;

  public static int quantify_weightGroup = 2131364426;

  public static int quantify_weightInput = 2131364427;

  public static int quantify_weightSection = 2131364428;

  /**
   * This ID uses the quantity_ prefix, not quantify_. In the binding it becomes quantityHintText.
   */
  public static int quantity_hint_text = 2131364431;

  public static int scale_item_info = 2131364627;

  public static int top_nav_bar = 2131365127;

  public static int weight_hint_text = 2131365375;

  private R$id() {
  }
}
