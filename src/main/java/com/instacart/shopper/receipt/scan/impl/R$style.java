package com.instacart.shopper.receipt.scan.impl;

/**
 * Style id; pass it where a style resource is expected, not a layout or drawable.
 */
public final class R$style {
  public static int ISBtn_ScanBackground = 2132017669;

  private R$style() {
  }
}
