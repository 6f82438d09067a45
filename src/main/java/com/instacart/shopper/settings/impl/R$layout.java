package com.instacart.shopper.settings.impl;

/**
 * Holds layout resource ids for settings. The private constructor blocks instances.
 */
public final class R$layout {
  public static int is_activity_settings = 2131558927;

  public static int view_bottomsheet_show_orientations = 2131559313;

  public static int view_item_show_orientation = 2131559319;

  private R$layout() {
  }
}
