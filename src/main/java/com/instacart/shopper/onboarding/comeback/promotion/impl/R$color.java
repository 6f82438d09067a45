package com.instacart.shopper.onboarding.comeback.promotion.impl;

/**
 * Color resource IDs. They are non-final, so they cannot appear in switch cases.
 */
public final class R$color {
  public static int brand_secondary_dark = 2131099684;

  public static int promotion_brand_dark = 2131100847;

  private R$color() {
  }
}
