package com.instacart.shopper.earnings.weeklysummary.impl;

public final class R {
    private R() {
    }

    /**
     * View IDs for the weekly earnings layout; refer to them by name, never by number.
     */
    public static final class id {
        public static int is_earnings_list = 0x7f0a06cc;

        public static int is_earnings_spinner = 0x7f0a06ce;

        public static int is_earnings_spinnerPagination = 0x7f0a06cf;

        private id() {
        }
    }

    /**
     * Android layout resource ID; refer to it by name, never by number.
     */
    public static final class layout {
        public static int earnings_week_activity = 0x7f0d017d;

        private layout() {
        }
    }

    /**
     * Android string resource IDs; refer to them by name, never by number.
     */
    public static final class string {
        public static int is_earnings_dailyEarnings = 0x7f130785;

        public static int is_earnings_delayedEarnings = 0x7f13078a;

        private string() {
        }
    }
}
