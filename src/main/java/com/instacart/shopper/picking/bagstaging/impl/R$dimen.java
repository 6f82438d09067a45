package com.instacart.shopper.picking.bagstaging.impl;

public final class R$dimen {
  public static int bag_staging_qrcode_size=0x7f070059;

  /**
   * The private constructor keeps this holder of static fields from being instantiated.
   */
  private R$dimen() {
  }
}
