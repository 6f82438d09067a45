package com.instacart.shopper.survey.view;

/**
 * Layout IDs for the emoji row layouts and a single response option view.
 */
public final class R$layout {
  public static int sentiment_emojis;

  public static int sentiment_emojis_layout;

  public static int survey_response_option_view;

  static {
    sentiment_emojis_layout = 2131559216;
    sentiment_emojis = 2131559215;
    survey_response_option_view = 2131559290;
  }

  private R$layout() {
  }
}
