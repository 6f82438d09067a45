package com.instacart.shopper.store.status.impl;

/**
 * View IDs for this module's layouts. The fields are not final, so they are not compile-time
 * constants. They cannot label switch cases or fill annotation values. Read the field rather than
 * copying its number into code.
 */
public final class R$id {
  public static int bag_count = 2131362052;

  public static int bags_info = 2131362065;

  public static int bags_locations = 2131362066;

  public static int bags_locations_bottom_divider = 2131362067;

  public static int bags_locations_top_divider = 2131362068;

  public static int call = 2131362208;

  public static int cancel_order_button = 2131362252;

  public static int content = 2131362577;

  public static int customer_details = 2131362623;

  public static int delivery = 2131362668;

  public static int delivery_state_tag = 2131362669;

  public static int device_assignment_button = 2131362689;

  /**
   * footer_1_* and footer_2_* are two parallel sets with the same suffixes, so an ID added to one
   * set needs a counterpart in the other.
   */
  public static int footer_1_barrier = 2131362989;

  public static int footer_1_info_icon = 2131362990;

  public static int footer_1_left = 2131362991;

  public static int footer_1_right = 2131362992;

  public static int footer_2_barrier = 2131362993;

  public static int footer_2_info_icon = 2131362994;

  public static int footer_2_left = 2131362995;

  public static int footer_2_right = 2131362996;

  public static int footer_container = 2131363000;

  public static int handoff_slider = 2131363089;

  public static int info = 2131363259;

  public static int is_delivery_status_bagsItemsCode = 2131363500;

  public static int is_delivery_status_customer_name = 2131363501;

  public static int is_delivery_status_deliveryAlcoholTag = 2131363502;

  public static int is_delivery_status_deliveryIssueTag = 2131363503;

  public static int is_delivery_status_deliveryStateTag = 2131363504;

  public static int is_delivery_status_delivery_time = 2131363505;

  public static int is_delivery_status_shopper_action = 2131363506;

  public static int is_delivery_status_shopper_details = 2131363507;

  public static int is_delivery_status_shopper_separator = 2131363508;

  public static int issue = 2131363791;

  public static int items_info = 2131363827;

  public static int items_info_bottom_divider = 2131363828;

  public static int label_1 = 2131363844;

  public static int label_2 = 2131363845;

  public static int label_3 = 2131363846;

  public static int label_4 = 2131363847;

  public static int loading = 2131363946;

  public static int location_id = 2131363963;

  public static int location_ids = 2131363964;

  public static int location_name = 2131363966;

  public static int markers = 2131363997;

  public static int markers_container = 2131363998;

  public static int orders = 2131364234;

  public static int orders_container = 2131364235;

  public static int pills = 2131364340;

  public static int progress_bar = 2131364387;

  public static int scroll_view = 2131364666;

  public static int sheet_compose = 2131364747;

  public static int shopper = 2131364798;

  public static int shopper_details = 2131364800;

  public static int statuses = 2131364883;

  public static int swipe_refresh = 2131364936;

  public static int tab_layout = 2131364942;

  public static int tag_barrier = 2131364948;

  public static int text_container = 2131365010;

  public static int title = 2131365069;

  public static int top_nav = 2131365126;

  public static int view_pager = 2131365273;

  /**
   * Private so this holder is never instantiated; only its static fields are read.
   */
  private R$id() {
  }
}
