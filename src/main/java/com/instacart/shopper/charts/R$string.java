package com.instacart.shopper.charts;

/**
 * These are string resource handles; resolve them through getString before showing them.
 */
public final class R$string {
  public static int limitLine_highChartLimit = 0x7f130a8b;

  public static int limitLine_mediumChartLimit = 0x7f130a8c;

  private R$string() {
  }
}
