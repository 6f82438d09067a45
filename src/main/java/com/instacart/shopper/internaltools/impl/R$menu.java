package com.instacart.shopper.internaltools.impl;

/**
 * Not a constant expression, so menu_search cannot appear as a switch case label.
 */
public final class R$menu {
  public static int menu_search = 2131689484;

  private R$menu() {}
}
