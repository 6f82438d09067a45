package com.instacart.shopper.earnings.transaction.history.impl;

/**
 * Layout id for the transaction history activity; the class is never instantiated.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int activity_transaction_history = 2131558553;
}
