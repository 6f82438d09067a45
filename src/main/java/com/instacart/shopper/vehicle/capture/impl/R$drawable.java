package com.instacart.shopper.vehicle.capture.impl;

/**
 * Drawable resource IDs; they are not final, so each use reads the current value.
 */
public final class R$drawable {
  public static int foreground_selector = 2131231767;

  public static int vehicle_card_unselected = 2131232895;

  private R$drawable() {
  }
}
