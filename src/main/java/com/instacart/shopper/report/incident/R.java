package com.instacart.shopper.report.incident;

public final class R {
    private R() {
    }

    /**
     * Holds resource IDs only; the private constructor blocks any instance.
     */
    public static final class string {
        public static int text_report_incident = 2131956455;

        private string() {
        }
    }
}
