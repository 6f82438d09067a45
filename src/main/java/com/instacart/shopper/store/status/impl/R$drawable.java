package com.instacart.shopper.store.status.impl;

/**
 * Drawable resource IDs. The fields are not final, so they are not compile-time constants and
 * cannot be used as switch case labels.
 */
public final class R$drawable {
  public static int bag_location_id_background = 2131230920;

  public static int is_avatar_default_gray = 2131232107;

  public static int is_clock_gray = 2131232129;

  public static int no_issues = 2131232376;

  public static int progress_bar_background = 2131232467;

  public static int store_status_delivery_details_cancel_order_information_illustration = 2131232706;

  public static int tags_rounded_corners = 2131232869;

  private R$drawable() {
  }
}
