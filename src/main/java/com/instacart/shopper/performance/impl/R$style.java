package com.instacart.shopper.performance.impl;

/**
 * Style resource ids. Apply them where a style is expected, not where a layout is.
 */
public final class R$style {
  public static int ISCard_NoSideMargin = 2132017692;

  public static int ISLink = 2132017725;

  public static int ISShopperMetricsError = 2132017745;

  private R$style() {}
}
