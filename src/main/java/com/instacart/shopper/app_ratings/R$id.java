package com.instacart.shopper.app_ratings;

/**
 * View IDs in the rating prompt layout. The fields are non-final, so they cannot label a switch
 * case.
 */
public final class R$id {
  public static int no_review_btn = 0x7f0a094c;

  public static int prompt_for_rating_title = 0x7f0a0a35;

  public static int write_review_btn = 0x7f0a0e19;

  private R$id() {
  }
}
