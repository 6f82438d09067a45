package com.instacart.shopper.metrics.removed.ratings.impl;

/**
 * String resource ID holder that is never instantiated. The field is not a compile-time constant.
 */
public final class R$string {
  public static int removed_ratings_title = 2131955254;

  private R$string() {
  }
}
