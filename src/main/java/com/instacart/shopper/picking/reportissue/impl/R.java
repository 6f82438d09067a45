package com.instacart.shopper.picking.reportissue.impl;

public final class R {
    private R() {
    }

    /**
     * View ids for the report issue screen; holder of static ints only.
     */
    public static final class id {
        public static int is_reportIssueDescription_edit = 2131363696;
        public static int is_reportIssueRadio_button = 2131363697;
        public static int is_reportIssueRadio_text = 2131363698;
        public static int is_reportIssue_button = 2131363699;
        public static int is_reportIssue_recycler = 2131363700;
        public static int is_reportIssue_toolbar = 2131363701;

        private id() {
        }
    }

    /**
     * Layout resource ids for the report issue screen and its rows.
     */
    public static final class layout {
        public static int activity_report_issue = 2131558526;
        public static int report_issue_row_description = 2131559184;
        public static int report_issue_row_radio = 2131559185;

        private layout() {
        }
    }

    /**
     * String resource id used by the report issue screen; holder only.
     */
    public static final class string {
        public static int is_other = 2131953817;

        private string() {
        }
    }
}
