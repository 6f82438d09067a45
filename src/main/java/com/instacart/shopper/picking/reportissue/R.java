package com.instacart.shopper.picking.reportissue;

public final class R {
    private R() {
    }

    /**
     * String resource ids for the report issue screen; ids only.
     */
    public static final class string {
        public static int is_alcoholRefundReason_descriptionHint = 2131953319;
        public static int is_contact_care = 2131953479;
        public static int is_reportIssue_hintDefault = 2131953951;
        public static int is_reportIssue_title = 2131953952;

        private string() {
        }
    }
}
