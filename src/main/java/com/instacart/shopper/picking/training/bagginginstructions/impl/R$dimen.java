package com.instacart.shopper.picking.training.bagginginstructions.impl;

/**
 * Dimension resource ID. Resolve it through Resources to get a pixel size.
 */
public final class R$dimen {
  private R$dimen() {
  }

  public static int scan_pay_image_height = 2131166621;
}
