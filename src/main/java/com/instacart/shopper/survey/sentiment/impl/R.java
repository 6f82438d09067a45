package com.instacart.shopper.survey.sentiment.impl;

public final class R {
    private R() {
    }

    /**
     * Holds the dimension resource ID for the comment box's minimum height.
     */
    public static final class dimen {
        public static int sentiment_drivers_comment_box_min_height;

        static {
          sentiment_drivers_comment_box_min_height = 2131166622;
        }

        private dimen() {
        }
    }

    /**
     * View IDs for the sentiment survey and its drivers screen layouts.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Layout resource IDs for the sentiment survey and its drivers screen.
     */
    public static final class layout {
        public static int sentiment_drivers_screen;

        public static int shopper_survey_sentiment;

        static {
          shopper_survey_sentiment = 2131559232;
          sentiment_drivers_screen = 2131559214;
        }

        private layout() {
        }
    }

    /**
     * Style resource IDs for the positive and negative sentiment survey options.
     */
    public static final class style {
        public static int sentiment_survey_negative_option;

        public static int sentiment_survey_positive_option;

        static {
          sentiment_survey_positive_option = 2132019008;
          sentiment_survey_negative_option = 2132019007;
        }

        private style() {
        }
    }
}
