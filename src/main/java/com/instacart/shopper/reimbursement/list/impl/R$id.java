package com.instacart.shopper.reimbursement.list.impl;

/**
 * Holds three view IDs; the private constructor blocks instances.
 */
public final class R$id {
  public static int reimbursement_cta = 2131364472;

  public static int reimbursement_list = 2131364473;

  public static int reimbursement_nav = 2131364474;

  private R$id() {
  }
}
