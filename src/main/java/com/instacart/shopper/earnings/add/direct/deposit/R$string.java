package com.instacart.shopper.earnings.add.direct.deposit;

/**
 * String resource id. It is not final, so it is not a compile-time constant.
 */
public final class R$string {
  public static int is_stripe_url_agreement = 2131954127;

  private R$string() {
  }
}
