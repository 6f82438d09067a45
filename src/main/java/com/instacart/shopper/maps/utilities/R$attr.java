package com.instacart.shopper.maps.utilities;

/**
 * Each value here reappears, in the same order, in R$styleable.MapCardTooltipLayout.
 */
public final class R$attr {
  public static int arrowCornerRadius = 0x7f04004a;

  public static int arrowSize = 0x7f04004d;

  public static int bodyCornerRadius = 0x7f040089;

  public static int shadowColor = 0x7f040610;

  public static int shadowDeltaY = 0x7f040611;

  public static int shadowSize = 0x7f040612;

  public static int tooltipArrow = 0x7f040748;

  private R$attr() {
  }
}
