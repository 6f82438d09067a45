package com.instacart.shopper.core.utils.android;

public final class R$menu {
  private R$menu() {
  }

  /**
   * Menu resource ID to pass to MenuInflater.inflate().
   */
  public static int help_center = 0x7f0f0001;
}
