package com.instacart.shopper.maps.utilities;

public final class R$styleable {
  /**
   * Holds the R$attr IDs in ascending order; each index constant below is a position in this
   * array.
   */
  public static int[] MapCardTooltipLayout = {
    0x7f04004a, 0x7f04004d, 0x7f040089, 0x7f040610, 0x7f040611, 0x7f040612,
    0x7f040748
  };

  public static int MapCardTooltipLayout_arrowCornerRadius = 0;

  public static int MapCardTooltipLayout_arrowSize = 1;

  public static int MapCardTooltipLayout_bodyCornerRadius = 2;

  /**
   * For example, index 3 picks 0x7f040610, which equals R$attr.shadowColor.
   */
  public static int MapCardTooltipLayout_shadowColor = 3;

  public static int MapCardTooltipLayout_shadowDeltaY = 4;

  public static int MapCardTooltipLayout_shadowSize = 5;

  public static int MapCardTooltipLayout_tooltipArrow = 6;

  private R$styleable() {
  }
}
