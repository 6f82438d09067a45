package com.instacart.shopper.performance.impl;

public final class R$menu {
  /**
   * Menu resource id, to be inflated with a MenuInflater.
   */
  public static int quick_help = 2131689488;

  private R$menu() {}
}
