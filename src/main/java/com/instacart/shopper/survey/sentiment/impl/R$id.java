package com.instacart.shopper.survey.sentiment.impl;

/**
 * View IDs for the sentiment survey and its drivers screen layouts.
 */
public final class R$id {
  public static int shopper_survey_sentiment_included_layout;

  public static int shopper_survey_sentiment_layout;

  public static int shopper_survey_sentiment_title;

  public static int survey_sentiment_drivers_list;

  public static int survey_sentiment_drivers_navigationlayout;

  public static int survey_sentiment_drivers_submit;

  static {
    // The three survey_sentiment_drivers IDs name the views held by SentimentDriversScreenBinding.
    survey_sentiment_drivers_navigationlayout = 2131364933;
    survey_sentiment_drivers_list = 2131364932;
    survey_sentiment_drivers_submit = 2131364934;
    shopper_survey_sentiment_included_layout = 2131364809;
    shopper_survey_sentiment_title = 2131364811;
    shopper_survey_sentiment_layout = 2131364810;
  }

  private R$id() {
  }
}
