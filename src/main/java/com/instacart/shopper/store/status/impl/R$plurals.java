package com.instacart.shopper.store.status.impl;

/**
 * Plural resource ID; resolve it with a quantity so the count selects the matching wording.
 */
public final class R$plurals {
  public static int formatted_bag_count = 2131820564;

  private R$plurals() {
  }
}
