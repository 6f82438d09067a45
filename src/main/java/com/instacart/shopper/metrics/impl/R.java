package com.instacart.shopper.metrics.impl;

public final class R {
    private R() {
    }

    /**
     * String IDs for the empty daily summary. The fields are not final.
     */
    public static final class string {
        public static int no_daily_summary_description = 2131954786;

        public static int no_daily_summary_title = 2131954787;

        private string() {
        }
    }
}
