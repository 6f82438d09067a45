package com.instacart.shopper.onboarding.comeback.promotion.impl;

/**
 * Layout resource IDs. The private constructor prevents instantiation.
 */
public final class R$layout {
  public static int activity_comeback_promotion_funnel = 2131558452;

  public static int view_comeback_prommotion = 2131559314;

  private R$layout() {
  }
}
