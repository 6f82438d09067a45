package com.instacart.shopper.checkout.steps.ui;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for the checkout step screens. The fields are static but not final, so other
     * classes read each value at run time instead of having it copied into their own code.
     */
    public static final class string {
        public static int items_label = 2131954270;

        public static int items_view_all = 2131954274;

        public static int payment_bypass_card_can_not_scan_code = 2131954964;

        public static int payment_bypass_card_scan_contact_support = 2131954968;

        public static int payment_bypass_card_scan_status_forked_initial_message = 2131954969;

        public static int payment_bypass_card_scan_status_initial_message = 2131954970;

        public static int payment_bypass_card_scan_status_payment_failed_button = 2131954971;

        public static int payment_bypass_card_scan_status_payment_failed_message = 2131954972;

        public static int payment_bypass_card_scan_status_payment_failed_subtitle = 2131954973;

        public static int payment_bypass_card_scan_status_payment_succeeded_message = 2131954974;

        private string() {
        }
    }
}
