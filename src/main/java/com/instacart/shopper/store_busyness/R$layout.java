package com.instacart.shopper.store_busyness;

/**
 * Holds the layout resource ID inflated for the store busyness info window.
 */
public final class R$layout {
  public static int store_busyness_info_window_layout;

  static {
    store_busyness_info_window_layout = 2131559240;
  }

  private R$layout() {
  }
}
