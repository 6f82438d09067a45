package com.instacart.shopper.communication.contextual.impl;

/**
 * Drawable resource IDs for contextual communication. The fields are static and not final, so
 * their values are read at run time and are not inlined.
 */
public final class R$drawable {
  public static int arrow_green = 2131230907;

  public static int arrow_round_right = 2131230908;

  public static int arrow_round_up = 2131230909;

  public static int bottom_sheet_rounded_bg = 2131230953;

  public static int edittext_bg_white = 2131231754;

  public static int refunded = 2131232477;

  private R$drawable() {
  }
}
