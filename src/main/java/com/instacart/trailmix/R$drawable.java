package com.instacart.trailmix;

/**
 * Shares one numbering with coreui drawables, whose 0x7f08086c–0x7f08086e sit between
 * tm_button_bg_secondary and tm_notif_sheet_ripple.
 */
public final class R$drawable {
  private R$drawable() {}

  public static int tm_bg_button_container = 0x7f080868;

  public static int tm_bottom_sheet_dialog_fragment_bg = 0x7f080869;

  public static int tm_button_bg_primary = 0x7f08086a;

  public static int tm_button_bg_secondary = 0x7f08086b;

  public static int tm_notif_sheet_ripple = 0x7f08086f;

  public static int tm_pop_sheet_bg = 0x7f080870;

  public static int tm_rounded_rectangle = 0x7f080871;
}
