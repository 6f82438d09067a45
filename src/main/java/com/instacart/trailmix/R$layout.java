package com.instacart.trailmix;

public final class R$layout {
  private R$layout() {}

  /**
   * Pass to LayoutInflater.inflate; the int itself carries no layout data.
   */
  public static int tm_notification_sheet = 0x7f0d0383;

  public static int tm_row = 0x7f0d0384;
}
