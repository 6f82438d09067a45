package com.instacart.shopper.receipt.scan.impl;

/**
 * Fields are non-final, so they cannot be switch case labels.
 */
public final class R$drawable {
  public static int button_black_flat = 2131230964;

  private R$drawable() {
  }
}
