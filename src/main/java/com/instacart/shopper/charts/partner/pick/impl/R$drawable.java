package com.instacart.shopper.charts.partner.pick.impl;

/**
 * These are drawable resource handles; load each one through a Context or Resources.
 */
public final class R$drawable {
  public static int chart_legend_color = 0x7f080107;

  public static int marker_background = 0x7f080603;

  public static int marker_caret = 0x7f080604;

  private R$drawable() {
  }
}
