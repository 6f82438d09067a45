package com.instacart.shopper.charts;

/**
 * This is a view ID handle; it finds only views tagged bar_chart.
 */
public final class R$id {
  public static int bar_chart = 0x7f0a0119;

  private R$id() {
  }
}
