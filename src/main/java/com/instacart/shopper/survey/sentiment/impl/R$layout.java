package com.instacart.shopper.survey.sentiment.impl;

/**
 * Layout resource IDs for the sentiment survey and its drivers screen.
 */
public final class R$layout {
  public static int sentiment_drivers_screen;

  public static int shopper_survey_sentiment;

  static {
    shopper_survey_sentiment = 2131559232;
    sentiment_drivers_screen = 2131559214;
  }

  private R$layout() {
  }
}
