package com.instacart.shopper.charts.partner.pick.impl;

/**
 * These are layout handles for inflation; each card layout is inflated only through its own ID.
 */
public final class R$layout {
  public static int chart_footer = 0x7f0d00e3;

  public static int chart_header = 0x7f0d00e4;

  public static int epoxy_capacity_off_chart_card = 0x7f0d0186;

  public static int epoxy_five_hour_availability_chart_card = 0x7f0d018c;

  public static int epoxy_sales_orders_chart_card = 0x7f0d0197;

  public static int marker_view = 0x7f0d028c;

  private R$layout() {
  }
}
