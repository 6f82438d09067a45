package com.instacart.shopper.ids.shopper.impl;

/**
 * Holds string resource ids as mutable statics, not compile-time constants.
 */
public final class R$string {
  public static int date_input_cta = 2131952409;

  public static int date_input_error = 2131952410;

  public static int date_input_hint = 2131952411;

  public static int date_input_title = 2131952412;

  private R$string() {}
}
