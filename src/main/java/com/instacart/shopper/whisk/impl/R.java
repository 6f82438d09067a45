package com.instacart.shopper.whisk.impl;

public final class R {
    private R() {
    }

    /**
     * Static but not final, so code that uses these fields reads them at runtime rather than copying
     * constants.
     */
    public static final class string {
        public static int whisk_bug_reported = 2131956758;
        public static int whisk_report_button = 2131956759;
        public static int whisk_report_input_hint = 2131956760;
        public static int whisk_report_input_placeholder = 2131956761;
        public static int whisk_report_shake_subtitle = 2131956762;
        public static int whisk_report_shake_subtitle_enabled = 2131956763;
        public static int whisk_report_shake_title = 2131956764;
        public static int whisk_report_subtitle = 2131956765;
        public static int whisk_report_title = 2131956766;

        private string() {
        }
    }
}
