package com.instacart.shopper.batch.evaluation.impl;

public final class R$animator {
  /**
   * These are animator resource IDs, so load them with an animator inflater, not a layout
   * inflater.
   */
  public static int sheet_divider_animation=0x7f020032;

  public static int top_header_animation=0x7f020036;

  private R$animator() {
  }
}
