package com.instacart.shopper.survey.view;

/**
 * View IDs for the five emoji options, their container, and the parts of a single response option.
 */
public final class R$id {
  public static int shopper_survey_emoji_layout;

  public static int shopper_survey_sentiment_emoji_view_1;

  public static int shopper_survey_sentiment_emoji_view_2;

  public static int shopper_survey_sentiment_emoji_view_3;

  public static int shopper_survey_sentiment_emoji_view_4;

  public static int shopper_survey_sentiment_emoji_view_5;

  public static int shopper_survey_sentiment_emoji_view_background;

  public static int shopper_survey_sentiment_emoji_view_face;

  static {
    // SentimentEmojisBinding.bind looks up views 1 to 5 in this order.
    shopper_survey_sentiment_emoji_view_1 = 2131364802;
    shopper_survey_sentiment_emoji_view_2 = 2131364803;
    shopper_survey_sentiment_emoji_view_3 = 2131364804;
    shopper_survey_sentiment_emoji_view_4 = 2131364805;
    shopper_survey_sentiment_emoji_view_5 = 2131364806;
    shopper_survey_sentiment_emoji_view_background = 2131364807;
    shopper_survey_sentiment_emoji_view_face = 2131364808;
    shopper_survey_emoji_layout = 2131364801;
  }

  private R$id() {
  }
}
