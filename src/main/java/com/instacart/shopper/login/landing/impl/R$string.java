package com.instacart.shopper.login.landing.impl;

/**
 * All three IDs share the 0x7f13 prefix used by every R$string class here.
 */
public final class R$string {
  public static int is_landing_login = 0x7f1307eb;

  public static int is_landing_login_passkey = 0x7f1307ec;

  public static int is_landing_text = 0x7f1307ee;

  private R$string() {
  }
}
