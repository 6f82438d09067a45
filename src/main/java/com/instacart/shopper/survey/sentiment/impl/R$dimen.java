package com.instacart.shopper.survey.sentiment.impl;

/**
 * Holds the dimension resource ID for the comment box's minimum height.
 */
public final class R$dimen {
  public static int sentiment_drivers_comment_box_min_height;

  static {
    sentiment_drivers_comment_box_min_height = 2131166622;
  }

  private R$dimen() {
  }
}
