package com.instacart.shopper.app_ratings;

/**
 * String IDs for the rating prompt. The fields are non-final, so they are read at run time.
 */
public final class R$string {
  public static int are_you_enjoying_the_app = 0x7f1300ea;

  public static int review_app = 0x7f130ead;

  public static int write_no_review = 0x7f131431;

  private R$string() {
  }
}
