package com.instacart.shopper.survey.view;

/**
 * Dimension IDs that size a response option. The background and the foreground each have their own
 * width and height.
 */
public final class R$dimen {
  public static int sentiment_response_option_background_height;

  public static int sentiment_response_option_background_width;

  public static int sentiment_response_option_foreground_height;

  public static int sentiment_response_option_foreground_width;

  static {
    sentiment_response_option_background_width = 2131166624;
    sentiment_response_option_background_height = 2131166623;
    sentiment_response_option_foreground_width = 2131166626;
    sentiment_response_option_foreground_height = 2131166625;
  }

  private R$dimen() {
  }
}
