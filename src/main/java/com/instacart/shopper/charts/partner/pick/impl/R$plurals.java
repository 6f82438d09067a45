package com.instacart.shopper.charts.partner.pick.impl;

/**
 * These are plural handles; resolve them with getQuantityString and a count, not getString.
 */
public final class R$plurals {
  public static int cpp_hours = 0x7f110007;

  public static int cpp_hrs = 0x7f110008;

  public static int cpp_orders = 0x7f110009;

  public static int cpp_orders_lost = 0x7f11000a;

  public static int cpp_total_orders = 0x7f11000b;

  private R$plurals() {
  }
}
