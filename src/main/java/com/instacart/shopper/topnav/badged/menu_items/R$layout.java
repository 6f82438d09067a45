package com.instacart.shopper.topnav.badged.menu_items;

/**
 * Layout resource IDs for the badged menu item views.
 */
public final class R$layout {
  private R$layout() {
  }

  public static int internal_fab_menu_item_badge_view = 2131558905;

  public static int internal_menu_item_badge_view = 2131558906;

  public static int menu_item_badge_view = 2131559081;
}
