package com.instacart.shopper.charts.partner.pick.impl;

/**
 * These are string handles resolved through getString, and the ints are lookup keys only. cpp_5HA
 * and cpp_5_hour_availability are separate entries with different values.
 */
public final class R$string {
  public static int cpp_5HA = 0x7f1302e0;

  public static int cpp_5_hour_availability = 0x7f1302e1;

  public static int cpp_85_goal = 0x7f1302e2;

  public static int cpp_all = 0x7f1302e3;

  public static int cpp_capacity_off = 0x7f1302e4;

  public static int cpp_capacity_off_footer = 0x7f1302e5;

  public static int cpp_delivery = 0x7f1302e6;

  public static int cpp_due_to_capacity = 0x7f1302e7;

  public static int cpp_five_hour_availability_footer = 0x7f1302e8;

  public static int cpp_off = 0x7f1302e9;

  public static int cpp_orders_footer = 0x7f1302ea;

  public static int cpp_pickup = 0x7f1302eb;

  public static int cpp_sales = 0x7f1302ec;

  public static int cpp_sales_footer = 0x7f1302ed;

  public static int cpp_total_sales = 0x7f1302ee;

  private R$string() {
  }
}
