package com.instacart.shopper.store.status.impl;

/**
 * Style resource ID; not final, so not a compile-time constant.
 */
public final class R$style {
  public static int ISStatusTag = 2132017748;

  private R$style() {
  }
}
