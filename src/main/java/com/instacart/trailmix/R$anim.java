package com.instacart.trailmix;

/**
 * Ids only; the private constructor means no instance ever exists.
 */
public final class R$anim {
  private R$anim() {}

  public static int tm_bottom_sheet_slide_in = 0x7f010054;

  public static int tm_bottom_sheet_slide_out = 0x7f010055;
}
