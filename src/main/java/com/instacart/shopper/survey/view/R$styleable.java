package com.instacart.shopper.survey.view;

public final class R$styleable {
  public static int ResponseOptionView_background = 0;

  public static int ResponseOptionView_contentDescription = 1;

  public static int ResponseOptionView_emoji_height = 2;

  public static int ResponseOptionView_emoji_width = 3;

  public static int ResponseOptionView_imageDrawable = 4;

  /**
   * The index constants above point into this array, whose values stay in ascending order. A
   * TypedArray obtained with it follows the same order. For example, emoji_height is index 2, and
   * that entry, 2130969122, equals R$attr.emoji_height.
   */
  public static int[] ResponseOptionView = {
    2130968667, 2130968964, 2130969122, 2130969123, 2130969354
  };

  private R$styleable() {
  }
}
