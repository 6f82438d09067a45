package com.instacart.shopper.health.impl;

public final class R$style {
  private R$style() {
  }

  public static int IndeterminateProgressBar = 0x7f14028f;
}
