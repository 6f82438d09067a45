package com.instacart.shopper.bug.reporting.impl;

public final class R {
    private R() {
    }

    /**
     * These are string resource handles; resolve them with getString before display.
     */
    public static final class string {
        public static int bug_reporting_shake_to_report_description = 0x7f1301a4;

        public static int bug_reporting_shake_to_report_title = 0x7f1301a5;

        public static int bug_reporting_title = 0x7f1301a6;

        private string() {
        }
    }
}
