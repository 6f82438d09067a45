package com.instacart.shopper.survey.view;

/**
 * Attribute resource IDs read by ResponseOptionView. R$styleable.ResponseOptionView lists the same
 * values.
 */
public final class R$attr {
  public static int background;

  public static int contentDescription;

  public static int emoji_height;

  public static int emoji_width;

  public static int imageDrawable;

  static {
    background = 2130968667;
    contentDescription = 2130968964;
    imageDrawable = 2130969354;
    emoji_height = 2130969122;
    emoji_width = 2130969123;
  }

  private R$attr() {
  }
}
