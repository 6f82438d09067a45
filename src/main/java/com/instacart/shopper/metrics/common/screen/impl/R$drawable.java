package com.instacart.shopper.metrics.common.screen.impl;

/**
 * These fields are static but not final, so their values can be reassigned; the private
 * constructor blocks instances.
 */
public final class R$drawable {
  public static int orientation_shopping_quality_page_1 = 0x7f0806b9;

  public static int orientation_shopping_quality_page_2 = 0x7f0806ba;

  public static int orientation_shopping_quality_page_3 = 0x7f0806bb;

  private R$drawable() {
  }
}
