package com.instacart.shopper.reimbursement.edit.requested.amount.impl;

/**
 * Holds one view ID; the private constructor blocks instances.
 */
public final class R$id {
  public static int reimbursement_amount_edit_text = 2131364471;

  private R$id() {
  }
}
