package com.instacart.trailmix;

public final class R$integer {
  private R$integer() {}

  /**
   * Id of the duration resource, not the duration; read with getInteger.
   */
  public static int tm_bottom_sheet_slide_duration = 0x7f0b0061;
}
