package com.instacart.shopper.earnings.weeklysummary.impl;

/**
 * View IDs for the weekly earnings layout; refer to them by name, never by number.
 */
public final class R$id {
  public static int is_earnings_list = 0x7f0a06cc;

  public static int is_earnings_spinner = 0x7f0a06ce;

  public static int is_earnings_spinnerPagination = 0x7f0a06cf;

  private R$id() {
  }
}
