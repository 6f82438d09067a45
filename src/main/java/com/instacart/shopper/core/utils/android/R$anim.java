package com.instacart.shopper.core.utils.android;

/**
 * View animation resource IDs, for use with AnimationUtils or as activity transition animations.
 */
public final class R$anim {
  private R$anim() {
  }

  public static int do_nothing = 0x7f01001c;

  public static int fade_out = 0x7f01002a;

  public static int slide_in_bottom = 0x7f010046;

  public static int slide_in_left = 0x7f010047;

  public static int slide_in_right = 0x7f010048;

  public static int slide_out_bottom = 0x7f010049;

  public static int slide_out_left = 0x7f01004a;

  public static int slide_out_right = 0x7f01004b;
}
