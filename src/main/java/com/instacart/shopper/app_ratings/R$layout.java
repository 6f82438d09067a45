package com.instacart.shopper.app_ratings;

/**
 * Layout ID for the rating bottom sheet. The field is non-final, so it is not a compile-time
 * constant.
 */
public final class R$layout {
  public static int view_bottomsheet_prompt_for_rating = 0x7f0d0390;

  private R$layout() {
  }
}
