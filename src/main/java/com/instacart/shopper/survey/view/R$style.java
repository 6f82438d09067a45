package com.instacart.shopper.survey.view;

/**
 * Style IDs for positive and negative options, with separate pairs for the survey and emoji
 * variants.
 */
public final class R$style {
  public static int emoji_negative_option;

  public static int emoji_positive_option;

  public static int survey_negative_option;

  public static int survey_positive_option;

  static {
    survey_positive_option = 2132019010;
    survey_negative_option = 2132019009;
    emoji_positive_option = 2132018991;
    emoji_negative_option = 2132018990;
  }

  private R$style() {
  }
}
