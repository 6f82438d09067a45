package com.instacart.shopper.store.status.impl;

/**
 * String resource IDs. The fields are not final, so they are not compile-time constants. Switch
 * statements over them need if/else chains instead, and code should reference the field rather
 * than its numeric value.
 */
public final class R$string {
  public static int active_tab = 2131951668;

  public static int alerts = 2131951802;

  public static int archived_tab = 2131951849;

  public static int is_bullet_separator = 2131953399;

  public static int is_deliveries_status_list_title = 2131953518;

  /**
   * The is_deliveryStatus_* entries form one group of status labels, and the is_deliveryVerb_*
   * entries that follow form another. Keep new entries within the matching group's prefix.
   */
  public static int is_deliveryStatus_alcoholic = 2131953520;

  public static int is_deliveryStatus_bagging = 2131953521;

  public static int is_deliveryStatus_checkout = 2131953522;

  public static int is_deliveryStatus_completed = 2131953523;

  public static int is_deliveryStatus_completed_at = 2131953524;

  public static int is_deliveryStatus_gettingBags = 2131953525;

  public static int is_deliveryStatus_handingOff = 2131953526;

  public static int is_deliveryStatus_noRunner = 2131953527;

  public static int is_deliveryStatus_notAccepted = 2131953528;

  public static int is_deliveryStatus_picking = 2131953529;

  public static int is_deliveryStatus_staged = 2131953530;

  public static int is_deliveryVerb_assignedTo = 2131953531;

  public static int is_deliveryVerb_handoffBy = 2131953532;

  public static int is_deliveryVerb_stagedBy = 2131953533;

  public static int is_storeStatusCategory_upcomingButton = 2131954122;

  public static int is_text_and_brackets = 2131954142;

  public static int is_you = 2131954176;

  public static int keep_up_the_great_work = 2131954278;

  public static int no_alerts = 2131954779;

  public static int order_due_by = 2131954833;

  public static int order_status_error_message = 2131954837;

  public static int order_status_error_title = 2131954838;

  public static int orders = 2131954841;

  public static int shopper_estimated_time_to_complete_info_sheet_close_action = 2131955690;

  public static int shopper_estimated_time_to_complete_info_sheet_content = 2131955691;

  public static int shopper_estimated_time_to_complete_info_sheet_title = 2131955692;

  public static int store_status_cancel_order_toast_confirmation = 2131955807;

  public static int store_status_delivery_details_cancel_order = 2131955808;

  public static int store_status_delivery_details_cancel_order_confirmation_confirm_action = 2131955809;

  public static int store_status_delivery_details_cancel_order_confirmation_description = 2131955810;

  public static int store_status_delivery_details_cancel_order_confirmation_title = 2131955811;

  public static int store_status_delivery_details_cancel_order_information_close_action = 2131955812;

  public static int store_status_delivery_details_cancel_order_information_description = 2131955813;

  public static int store_status_delivery_details_cancel_order_information_title = 2131955814;

  public static int unknown_due = 2131956677;

  /**
   * Private so this holder is never instantiated.
   */
  private R$string() {
  }
}
