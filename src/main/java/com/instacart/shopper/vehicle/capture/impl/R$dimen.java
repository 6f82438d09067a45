package com.instacart.shopper.vehicle.capture.impl;

/**
 * Fields are not final, so they are not compile-time constants and cannot be switch case labels.
 */
public final class R$dimen {
  public static int tile_grid_padding = 2131166760;

  public static int tile_padding = 2131166761;

  private R$dimen() {
  }
}
