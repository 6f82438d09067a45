package com.instacart.telvaren.picking;

/**
 * Layout IDs. The fields are not final, so they are read at runtime, not inlined.
 */
public final class R$layout {
  public static int activity_cancel_order = 0x7f0d002e;

  public static int epoxy_row_with_buttons = 0x7f0d0194;

  private R$layout() {
  }
}
