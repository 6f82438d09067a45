package com.instacart.shopper.split.install.impl;

/**
 * Layout id for the split install progress view; the class cannot be instantiated.
 */
public final class R$layout {
  public static int split_install_progress_view = 0x7f0d0344;

  private R$layout() {
  }
}
