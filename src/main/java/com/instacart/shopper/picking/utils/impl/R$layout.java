package com.instacart.shopper.picking.utils.impl;

/**
 * Layout IDs. These are non-final ints read at runtime, not inlined constants.
 */
public final class R$layout {
  public static int activity_viewer = 2131558560;

  private R$layout() {
  }
}
