package com.instacart.shopper.earnings.rls;

/**
 * Color id; equal to the landing module's same-named color value 2131099988.
 */
public final class R$color {
  private R$color() {
  }

  public static int earnings_receipt_row_background = 2131099988;
}
