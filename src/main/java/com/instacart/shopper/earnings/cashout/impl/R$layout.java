package com.instacart.shopper.earnings.cashout.impl;

/**
 * Layout ids. The fields are non-final, so each use reads the field at runtime.
 */
public final class R$layout {
  public static int activity_instant_cashout_landing = 2131558487;

  public static int item_cashout_error_row = 2131558980;

  private R$layout() {
  }
}
