package com.instacart.shopper.picking.utils.impl;

/**
 * Raw resource IDs. The values are runtime ints, not compile-time constants.
 */
public final class R$raw {
  public static int celebratory_confetti_lottie = 2131886081;

  private R$raw() {
  }
}
