package com.instacart.shopper.earnings.transaction.history.impl;

/**
 * View ids for the transaction history navigation and its RecyclerView list.
 */
public final class R$id {
  private R$id() {
  }

  public static int transaction_history_nav = 2131365172;

  public static int transaction_history_recyclerView = 2131365173;
}
