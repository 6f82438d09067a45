package com.instacart.shopper.settings.impl;

/**
 * Holds view resource ids for the settings layouts. The private constructor blocks instances.
 */
public final class R$id {
  public static int btn_show_orientations_launch = 2131362180;

  public static int recyclerview = 2131364455;

  public static int rootLayout = 2131364520;

  public static int settings_recycler = 2131364740;

  public static int text_show_orientations_title = 2131365018;

  private R$id() {
  }
}
