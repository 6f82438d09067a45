package com.instacart.shopper.picking.bagscan.impl;

/**
 * Raw resource ID. Open it as a raw resource, not as a string.
 */
public final class R$raw {
  public static int bag_preparation = 0x7f120000;

  private R$raw() {
  }
}
