package com.instacart.shopper.club.membership.impl;

/**
 * String resource ID for club membership. A private constructor stops other classes from creating
 * instances.
 */
public final class R$string {
  public static int membership_id = 2131954669;

  private R$string() {
  }
}
