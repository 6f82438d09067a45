package com.instacart.shopper.earnings.landing.impl;

/**
 * Layout ids; the private constructor blocks instances, and fields are read at run time.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int activity_earnings_container = 2131558462;

  public static int fragment_earnings = 2131558825;

  public static int item_earnings_promotions_btn = 2131558984;

  public static int item_earnings_referrer_btn = 2131558986;
}
