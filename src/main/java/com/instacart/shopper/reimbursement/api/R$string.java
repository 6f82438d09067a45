package com.instacart.shopper.reimbursement.api;

/**
 * Holds resource IDs only; the private constructor blocks instances.
 */
public final class R$string {
  public static int reimbursement_something_went_wrong = 2131955243;

  public static int reimbursement_something_went_wrong_desc = 2131955244;

  private R$string() {
  }
}
