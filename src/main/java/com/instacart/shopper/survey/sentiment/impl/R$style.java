package com.instacart.shopper.survey.sentiment.impl;

/**
 * Style resource IDs for the positive and negative sentiment survey options.
 */
public final class R$style {
  public static int sentiment_survey_negative_option;

  public static int sentiment_survey_positive_option;

  static {
    sentiment_survey_positive_option = 2132019008;
    sentiment_survey_negative_option = 2132019007;
  }

  private R$style() {
  }
}
