package com.instacart.shopper.core.utils.android;

public final class R$style {
  private R$style() {
  }

  /**
   * Style resource ID, for use wherever a style or theme ID is expected.
   */
  public static int IndeterminateProgressBar = 0x7f14028f;
}
