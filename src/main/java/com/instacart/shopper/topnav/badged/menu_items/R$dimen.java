package com.instacart.shopper.topnav.badged.menu_items;

/**
 * Dimension resource IDs that position and outline the menu item badge.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int menu_item_badge_right_margin = 2131166366;

  public static int menu_item_badge_stroke_width = 2131166367;

  public static int menu_item_badge_top_margin = 2131166368;
}
