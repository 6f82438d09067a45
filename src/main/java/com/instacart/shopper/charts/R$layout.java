package com.instacart.shopper.charts;

/**
 * This is a layout resource handle; pass it to an inflation call.
 */
public final class R$layout {
  public static int is_bar_chart = 0x7f0d0213;

  private R$layout() {
  }
}
