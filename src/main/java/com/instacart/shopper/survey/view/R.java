package com.instacart.shopper.survey.view;

public final class R {
    private R() {
    }

    /**
     * Attribute resource IDs read by ResponseOptionView. R$styleable.ResponseOptionView lists the same
     * values.
     */
    public static final class attr {
        public static int background;

        public static int contentDescription;

        public static int emoji_height;

        public static int emoji_width;

        public static int imageDrawable;

        static {
          background = 2130968667;
          contentDescription = 2130968964;
          imageDrawable = 2130969354;
          emoji_height = 2130969122;
          emoji_width = 2130969123;
        }

        private attr() {
        }
    }

    /**
     * Holds the color resource ID applied to response option images.
     */
    public static final class color {
        public static int response_option_image_color;

        static {
          response_option_image_color = 2131100848;
        }

        private color() {
        }
    }

    /**
     * Dimension IDs that size a response option. The background and the foreground each have their own
     * width and height.
     */
    public static final class dimen {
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

        private dimen() {
        }
    }

    /**
     * Drawable IDs for response option backgrounds in their enabled, pressed and feedback states, plus
     * five emoji faces.
     */
    public static final class drawable {
        public static int emojicon_1;

        public static int emojicon_2;

        public static int emojicon_3;

        public static int emojicon_4;

        public static int emojicon_5;

        public static int response_option_enabled_background;

        public static int response_option_feedback_background;

        public static int response_option_positive_feedback_background;

        public static int response_option_positive_feedback_pressed_background;

        public static int response_option_pressed_background;

        static {
          response_option_enabled_background = 2131232478;
          response_option_positive_feedback_pressed_background = 2131232481;
          response_option_positive_feedback_background = 2131232480;
          response_option_feedback_background = 2131232479;
          response_option_pressed_background = 2131232482;
          // emojicon_1 to emojicon_5 are assigned consecutive values in numeric order.
          emojicon_1 = 2131231759;
          emojicon_2 = 2131231760;
          emojicon_3 = 2131231761;
          emojicon_4 = 2131231762;
          emojicon_5 = 2131231763;
        }

        private drawable() {
        }
    }

    /**
     * View IDs for the five emoji options, their container, and the parts of a single response option.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Layout IDs for the emoji row layouts and a single response option view.
     */
    public static final class layout {
        public static int sentiment_emojis;

        public static int sentiment_emojis_layout;

        public static int survey_response_option_view;

        static {
          sentiment_emojis_layout = 2131559216;
          sentiment_emojis = 2131559215;
          survey_response_option_view = 2131559290;
        }

        private layout() {
        }
    }

    /**
     * Description string IDs, one per emoji, numbered like emojicon_1 to emojicon_5.
     */
    public static final class string {
        public static int emoji_1_description;

        public static int emoji_2_description;

        public static int emoji_3_description;

        public static int emoji_4_description;

        public static int emoji_5_description;

        static {
          emoji_1_description = 2131952614;
          emoji_2_description = 2131952615;
          emoji_3_description = 2131952616;
          emoji_4_description = 2131952617;
          emoji_5_description = 2131952618;
        }

        private string() {
        }
    }

    /**
     * Style IDs for positive and negative options, with separate pairs for the survey and emoji
     * variants.
     */
    public static final class style {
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

        private style() {
        }
    }

    public static final class styleable {
        public static int ResponseOptionView_background = 0;

        public static int ResponseOptionView_contentDescription = 1;

        public static int ResponseOptionView_emoji_height = 2;

        public static int ResponseOptionView_emoji_width = 3;

        public static int ResponseOptionView_imageDrawable = 4;

        /**
         * The index constants above point into this array, whose values stay in ascending order. A
         * TypedArray obtained with it follows the same order. For example, emoji_height is index 2, and
         * that entry, 2130969122, equals R$attr.emoji_height.
         */
        public static int[] ResponseOptionView = {
          2130968667, 2130968964, 2130969122, 2130969123, 2130969354
        };

        private styleable() {
        }
    }
}
