package com.instacart.shopper.survey.sentiment;

public final class R {
    private R() {
    }

    /**
     * Holds the string resource ID of the thank-you message shown after a sentiment survey is
     * submitted.
     */
    public static final class string {
        public static int survey_submit_thanks_sentiment;

        static {
          survey_submit_thanks_sentiment = 2131956228;
        }

        private string() {
        }
    }
}
