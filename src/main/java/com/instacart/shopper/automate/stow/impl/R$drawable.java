package com.instacart.shopper.automate.stow.impl;

/**
 * Drawable resource ID used by the stow screens.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int ic_stowed_box = 2131232065;
}
