package com.instacart.shopper.delivering.util;

public final class R {
    private R() {
    }

    /**
     * Not final, so these values cannot be used where Java requires a constant expression.
     */
    public static final class drawable {
        public static int delivery_illustration = 0x7f0802d8;

        public static int get_help = 0x7f08041b;

        private drawable() {
        }
    }

    /**
     * mark_* ids run consecutively from 0x7f130b31 to 0x7f130b36, and pu_mwb_* ids likewise from
     * 0x7f130dc4 to 0x7f130dc6, each in name order.
     */
    public static final class string {
        public static int contact_support_sheet_contact_support = 0x7f1302b2;

        public static int contact_support_sheet_description = 0x7f1302b3;

        public static int error_no_internet_review_steps_message = 0x7f130417;

        public static int error_no_internet_review_steps_title = 0x7f130418;

        public static int mark_action_sheet_primary = 0x7f130b31;

        public static int mark_action_sheet_secondary = 0x7f130b32;

        public static int mark_cancel_sheet_description = 0x7f130b33;

        public static int mark_cancel_sheet_title = 0x7f130b34;

        public static int mark_re_attempt_sheet_description = 0x7f130b35;

        public static int mark_re_attempt_sheet_title = 0x7f130b36;

        public static int pu_mwb_bags_description = 0x7f130dc4;

        public static int pu_mwb_bags_title_warehouse = 0x7f130dc5;

        public static int pu_mwb_packages_title_warehouse = 0x7f130dc6;

        private string() {
        }
    }
}
