package com.instacart.shopper.charts.partner.pick.impl;

/**
 * This is a dimension resource handle, not a pixel size; resolve it through Resources.
 */
public final class R$dimen {
  public static int cpp_chart_height = 0x7f0700a3;

  private R$dimen() {
  }
}
