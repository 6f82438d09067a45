package com.instacart.shopper.topnav.badged.menu_items;

/**
 * View IDs looked up inside the badge layouts listed in R$layout.
 */
public final class R$id {
  private R$id() {
  }

  public static int menu_item_fab = 2131364033;

  public static int view_notification_badged_text_view_small = 2131365269;

  public static int view_notification_icon_badge_textview = 2131365270;

  public static int view_notification_icon_icon_imageview = 2131365271;
}
