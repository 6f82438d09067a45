package com.instacart.shopper.delivery.feedback.block.impl;

/**
 * Drawable resource ID. Pass it only to drawable lookups, never to string lookups.
 */
public final class R$drawable {
  public static int img_bc_block_customer = 2131232094;

  private R$drawable() {
  }
}
