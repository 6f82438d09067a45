package com.instacart.shopper.topnav.badged.menu_items;

/**
 * Color resource IDs for the badged menu items.
 */
public final class R$color {
  private R$color() {
  }

  public static int fab_background = 2131099991;

  public static int fab_foreground = 2131099992;
}
