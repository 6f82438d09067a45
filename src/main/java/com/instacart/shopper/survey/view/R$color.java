package com.instacart.shopper.survey.view;

/**
 * Holds the color resource ID applied to response option images.
 */
public final class R$color {
  public static int response_option_image_color;

  static {
    response_option_image_color = 2131100848;
  }

  private R$color() {
  }
}
