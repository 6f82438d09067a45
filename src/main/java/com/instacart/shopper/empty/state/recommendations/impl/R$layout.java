package com.instacart.shopper.empty.state.recommendations.impl;

/**
 * Android layout resource ID; refer to it by name, never by number.
 */
public final class R$layout {
  public static int best_times_chart = 0x7f0d00bf;

  private R$layout() {
  }
}
