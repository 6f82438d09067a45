package com.instacart.shopper.earnings.landing.impl;

/**
 * Color ids; the private constructor keeps this holder from ever being instantiated.
 */
public final class R$color {
  private R$color() {
  }

  /**
   * Same value as the rls module's color of this name, so both name one resource.
   */
  public static int earnings_receipt_row_background = 2131099988;
}
