package com.instacart.shopper.earnings.landing.impl;

/**
 * Dimension ids for the promotions button margins; the class is never instantiated.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int item_earnings_promotions_btn_horizontal_margin = 2131165838;

  public static int item_earnings_promotions_btn_vertical_margin = 2131165839;
}
