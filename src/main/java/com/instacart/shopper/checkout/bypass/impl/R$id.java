package com.instacart.shopper.checkout.bypass.impl;

public final class R$id {
  /**
   * Static but not final: these ids are read at runtime, not inlined as constants.
   */
  public static int recycler = 0x7f0a0a64;

  public static int top_nav_bar = 0x7f0a0d07;

  private R$id() {
  }
}
