package com.instacart.shopper.earnings.payment.methods.impl;

/**
 * String ids for the payment methods screen; the class is never instantiated.
 */
public final class R$string {
  private R$string() {
  }

  public static int is_cashout_payment_method = 2131953421;

  public static int is_payment_methods_screen_title = 2131953869;
}
