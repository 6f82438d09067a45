package com.instacart.shopper.store_busyness;

/**
 * Drawable resource IDs for the info window backgrounds and the guarantee icons.
 */
public final class R$drawable {
  public static int guarantee_active_icon;

  public static int guarantee_icon;

  public static int store_busyness_info_window_loading_background;

  public static int store_busyness_info_window_nav_button_background;

  static {
    store_busyness_info_window_loading_background = 2131232704;
    store_busyness_info_window_nav_button_background = 2131232705;
    // The guarantee icon and its active form are separate IDs.
    guarantee_icon = 2131231780;
    guarantee_active_icon = 2131231779;
  }

  private R$drawable() {
  }
}
