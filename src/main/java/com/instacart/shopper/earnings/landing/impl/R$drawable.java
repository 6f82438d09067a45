package com.instacart.shopper.earnings.landing.impl;

/**
 * Drawable ids; not final, so they cannot serve as switch case labels.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int ic_coming_soon = 2131231942;

  public static int ic_peak_pay = 2131232023;

  public static int ic_promotions = 2131232031;

  public static int ic_referral = 2131232036;

  public static int orientations_peak_pay = 2131232449;

  public static int referral_banner = 2131232474;

  public static int referral_card = 2131232475;
}
