package com.instacart.shopper.checkout.impl;

/**
 * Plural ids. Resolve them with a quantity so the matching plural form is picked.
 */
public final class R$plurals {
  public static int num_items = 2131820604;

  public static int number_of_tracking_cards = 2131820606;

  private R$plurals() {
  }
}
