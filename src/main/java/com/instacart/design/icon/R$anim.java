package com.instacart.design.icon;

/**
 * IDs have the form 0x7fTTEEEE, where 0x7f marks app resources, TT is the type (01 here) and EEEE
 * is the entry.
 */
public final class R$anim {
  public static int ds_checkbox_checked_mtrl_animation_interpolator_0 = 0x7f01001f;

  public static int ds_checkbox_checked_mtrl_animation_interpolator_1 = 0x7f010020;

  public static int ds_checkbox_unchecked_mtrl_animation_interpolator_0 = 0x7f010021;

  public static int ds_checkbox_unchecked_mtrl_animation_interpolator_1 = 0x7f010022;

  public static int ds_radio_to_off_mtrl_animation_interpolator_0 = 0x7f010023;

  public static int ds_radio_to_on_mtrl_animation_interpolator_0 = 0x7f010024;

  public static int ds_sheet_slide_in = 0x7f010025;

  public static int ds_sheet_slide_out = 0x7f010026;

  private R$anim() {
  }
}
