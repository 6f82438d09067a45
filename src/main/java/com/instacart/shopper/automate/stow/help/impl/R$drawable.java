package com.instacart.shopper.automate.stow.help.impl;

/**
 * Drawable resource IDs for the stow orientation pages. The fields are not final, so they are not
 * compile-time constants and each read takes the current value.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int orientation_stow_page_1 = 2131232444;

  public static int orientation_stow_page_2 = 2131232445;

  public static int orientation_stow_page_3 = 2131232446;
}
