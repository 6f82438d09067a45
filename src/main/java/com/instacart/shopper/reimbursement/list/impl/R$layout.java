package com.instacart.shopper.reimbursement.list.impl;

/**
 * Holds one layout ID; the private constructor blocks instances.
 */
public final class R$layout {
  public static int activity_reimbursement_list = 2131558524;

  private R$layout() {
  }
}
