package com.instacart.shopper.report.incident.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * These fields are not final, so they are not compile-time constants and cannot serve as
         * switch case labels.
         */
        public static int delete_incident_report_description = 2131952427;
        public static int delete_incident_report_primary_button = 2131952428;
        public static int delete_incident_report_secondary_button = 2131952429;
        public static int delete_incident_report_title = 2131952430;
        public static int no_orders_within_time_range = 2131954793;
        public static int photo_preview = 2131955031;
        public static int view_more_issues = 2131956715;

        private string() {
        }
    }
}
