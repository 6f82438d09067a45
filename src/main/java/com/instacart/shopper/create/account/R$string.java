package com.instacart.shopper.create.account;

/**
 * Same simple name as the impl R$string, so code that uses both must qualify one of them.
 */
public final class R$string {
  public static int is_landing_signup = 2131953645;

  private R$string() {
  }
}
