package com.instacart.shopper.earnings.dailysummary.impl;

/**
 * View ids for the day earnings screen, looked up at runtime.
 */
public final class R$id {
  public static int is_earnings_list = 2131363532;

  public static int is_earnings_spinner = 2131363534;

  public static int is_earnings_spinnerPagination = 2131363535;

  private R$id() {
  }
}
