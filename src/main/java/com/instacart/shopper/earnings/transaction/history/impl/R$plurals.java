package com.instacart.shopper.earnings.transaction.history.impl;

/**
 * Plural id; resolve it with a count so the wording matches the quantity.
 */
public final class R$plurals {
  private R$plurals() {
  }

  public static int transaction_paid = 2131820626;
}
