package com.instacart.shopper.earnings.weeklysummary;

public final class R {
    private R() {
    }

    /**
     * Android string resource ID; refer to it by name, never by number.
     */
    public static final class string {
        public static int is_earnings_current_week = 0x7f130784;

        private string() {
        }
    }
}
