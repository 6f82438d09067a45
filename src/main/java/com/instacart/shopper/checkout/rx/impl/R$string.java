package com.instacart.shopper.checkout.rx.impl;

/**
 * Non-final string ids; the text lives in the resources.
 */
public final class R$string {
  public static int is_rxcheckout_nocopay_hint = 0x7f13093b;

  public static int is_rxcheckout_nocopay_title = 0x7f13093c;

  public static int is_rxcheckout_toolbarTitle = 0x7f13093d;

  public static int text_go_to_grocery_checkout = 0x7f131293;

  private R$string() {
  }
}
