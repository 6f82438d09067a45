package com.instacart.shopper.picking.item.quantify.multiscan;

/**
 * String resource IDs for the multiscan screens. They are non-final, so they cannot serve as
 * switch case labels.
 */
public final class R$string {
  public static int add_items = 2131951742;

  public static int add_weight = 2131951753;

  public static int back_confirmation_title = 2131951897;

  public static int bold_text = 2131952028;

  public static int confirm = 2131952257;

  public static int confirm_packages = 2131952269;

  public static int confirm_weight = 2131952272;

  public static int customer_requested_items = 2131952404;

  public static int customer_requested_weight = 2131952405;

  public static int fms_add_another_package = 2131952806;

  public static int fms_quantity_found = 2131952807;

  public static int fms_weight_high = 2131952808;

  public static int group_with_index = 2131952898;

  public static int leave_page = 2131954304;

  public static int less_items_required = 2131954306;

  public static int less_weight_required = 2131954307;

  public static int more_than_ordered_amount = 2131954685;

  public static int multiscan_input_title = 2131954759;

  public static int net_weight = 2131954766;

  public static int of_total_quantity = 2131954815;

  public static int of_total_weight = 2131954816;

  /**
   * Same value as impl R$string.orientation_gotIt, 2131954887, so both point to the same string.
   */
  public static int orientation_gotIt = 2131954887;

  public static int orientation_scannableItemWeight_description = 2131954914;

  public static int orientation_scannableItemWeight_title = 2131954915;

  public static int over_budget = 2131954943;

  public static int over_items = 2131954944;

  public static int over_weight = 2131954945;

  public static int per_unit = 2131955024;

  public static int please_remove_items = 2131955099;

  public static int price_low = 2131955128;

  public static int remove_confirmation_description = 2131955247;

  public static int remove_confirmation_title = 2131955248;

  public static int remove_items = 2131955250;

  public static int remove_package = 2131955251;

  public static int remove_weight = 2131955253;

  public static int reset_confirmation_description = 2131955307;

  public static int reset_confirmation_title = 2131955308;

  public static int scanned_weight_format = 2131955573;

  public static int start_over = 2131955786;

  public static int total_price_description = 2131956598;

  public static int total_price_secondary = 2131956599;

  public static int total_price_title = 2131956600;

  public static int unit_price = 2131956673;

  public static int weight_found = 2131956753;

  public static int weight_low = 2131956755;

  public static int weight_with_unit = 2131956756;

  private R$string() {
  }
}
