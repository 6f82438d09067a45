package com.instacart.shopper.profile.impl;

/**
 * Menu resource ID, for inflating into a menu rather than a layout.
 */
public final class R$menu {
  public static int quick_help = 2131689488;

  private R$menu() {
  }
}
