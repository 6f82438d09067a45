package com.instacart.shopper.reimbursement.edit.requested.amount.impl;

public final class R$string {
  public static int reimbursement_amount_too_low = 2131955236;

  /**
   * Has the same value as the create.edit.impl constant of this name.
   */
  public static int reimbursement_no_requested_amount = 2131955241;

  public static int reimbursement_no_requested_amount_desc = 2131955242;

  private R$string() {
  }
}
