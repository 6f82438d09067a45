package com.instacart.shopper.empty.state.recommendations.impl;

/**
 * View IDs for the chart layout; refer to them by name, never by number.
 */
public final class R$id {
  public static int btts_chart = 0x7f0a0188;

  public static int btts_chart_divider = 0x7f0a0189;

  private R$id() {
  }
}
