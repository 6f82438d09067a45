package com.instacart.shopper.communication.contextual.impl;

/**
 * String resource IDs for contextual communication. This holder cannot be instantiated.
 */
public final class R$string {
  public static int compliance_customerChoice = 2131952253;

  public static int compliance_recommended = 2131952254;

  public static int compliance_refund = 2131952255;

  public static int message = 2131954672;

  private R$string() {
  }
}
