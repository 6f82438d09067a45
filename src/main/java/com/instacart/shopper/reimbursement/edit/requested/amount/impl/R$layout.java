package com.instacart.shopper.reimbursement.edit.requested.amount.impl;

/**
 * Holds one layout ID; the private constructor blocks instances.
 */
public final class R$layout {
  public static int currency_edit_text = 2131558665;

  private R$layout() {
  }
}
