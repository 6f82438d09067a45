package com.instacart.shopper.earnings.transaction.history.impl;

/**
 * Style id for transaction history body text; the private constructor blocks instances.
 */
public final class R$style {
  private R$style() {
  }

  public static int ds_body_medium_1_transaction_history = 2132018931;
}
