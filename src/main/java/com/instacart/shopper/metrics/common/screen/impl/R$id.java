package com.instacart.shopper.metrics.common.screen.impl;

/**
 * Holds a single id; the field is static but not final, and the private constructor blocks
 * instances.
 */
public final class R$id {
  public static int fragment_container_id = 0x7f0a04c1;

  private R$id() {
  }
}
