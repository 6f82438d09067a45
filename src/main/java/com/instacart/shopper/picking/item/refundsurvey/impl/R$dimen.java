package com.instacart.shopper.picking.item.refundsurvey.impl;

/**
 * The field holds a dimension resource id, not a pixel size; resolve it through Resources.
 */
public final class R$dimen {
  public static int multiple_line_input_height = 0x7f070567;

  private R$dimen() {
  }
}
