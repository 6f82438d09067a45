package com.instacart.shopper.app_ratings;

/**
 * Style IDs for the rating buttons. The fields are non-final, so they cannot serve as switch case
 * labels.
 */
public final class R$style {
  public static int ISButtonBase = 0x7f140219;

  public static int ISButton_Primary = 0x7f140217;

  public static int ISButton_Secondary = 0x7f140218;

  private R$style() {
  }
}
