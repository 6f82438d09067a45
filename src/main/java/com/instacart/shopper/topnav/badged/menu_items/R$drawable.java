package com.instacart.shopper.topnav.badged.menu_items;

/**
 * Drawable resource IDs for the unread badge in two styles.
 */
public final class R$drawable {
  private R$drawable() {
  }

  public static int badge_unread = 2131230915;

  public static int modern_badge_unread = 2131232331;
}
