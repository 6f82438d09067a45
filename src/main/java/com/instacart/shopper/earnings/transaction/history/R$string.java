package com.instacart.shopper.earnings.transaction.history;

/**
 * Its value 2131953554 differs from the impl module's transaction_history_title 2131956643.
 */
public final class R$string {
  private R$string() {
  }

  public static int is_earnings_transaction_history_title = 2131953554;
}
