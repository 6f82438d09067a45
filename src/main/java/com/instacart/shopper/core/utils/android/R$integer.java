package com.instacart.shopper.core.utils.android;

public final class R$integer {
  private R$integer() {
  }

  /**
   * This is a resource ID, not a duration. Read the number with Resources.getInteger().
   */
  public static int duration_anim_short = 0x7f0b0011;
}
