package com.instacart.shopper.store.status.impl;

/**
 * Layout resource IDs for this module's activities, fragments and epoxy items. The fields are not
 * final, so they cannot serve as switch labels or annotation values. Refer to them by field, not
 * by number.
 */
public final class R$layout {
  public static int activity_delivery_status_details = 2131558458;

  public static int activity_delivery_status_list = 2131558459;

  public static int activity_issues = 2131558491;

  public static int activity_order_details = 2131558511;

  public static int activity_orders_container = 2131558513;

  public static int epoxy_bag_info = 2131558787;

  public static int epoxy_bag_location_id = 2131558788;

  public static int epoxy_bag_locations = 2131558789;

  public static int epoxy_customer_info = 2131558793;

  public static int epoxy_driver = 2131558794;

  public static int epoxy_info = 2131558799;

  public static int epoxy_issue = 2131558800;

  public static int epoxy_no_content = 2131558802;

  public static int epoxy_order = 2131558803;

  public static int epoxy_shopper = 2131558809;

  public static int fragment_delivery_status_category = 2131558822;

  public static int fragment_issues_list = 2131558826;

  public static int fragment_orders = 2131558828;

  public static int fragment_orders_list = 2131558829;

  public static int item_delivery_status = 2131558982;

  private R$layout() {
  }
}
