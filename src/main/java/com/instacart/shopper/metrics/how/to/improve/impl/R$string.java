package com.instacart.shopper.metrics.how.to.improve.impl;

/**
 * String resource ID. It is mutable static, not a constant, so switch cases cannot use it.
 */
public final class R$string {
  public static int smhti_title = 2131955762;

  private R$string() {
  }
}
