package com.instacart.shopper.payment.cards;

public final class R {
    private R() {
    }

    /**
     * These fields are not final, so callers read the values at run time instead of inlining them.
     */
    public static final class dimen {
        public static int ic_card_avatar_height = 2131165655;

        public static int ic_card_avatar_width = 2131165656;

        private dimen() {}
    }

    /**
     * The private constructor means only the static field is ever read.
     */
    public static final class drawable {
        public static int ic_physical_card_logo = 2131232024;

        private drawable() {}
    }

    /**
     * Each field is a distinct string resource id. Resolve it through Resources; the number itself is
     * not text.
     */
    public static final class string {
        public static int header_google_pay_not_supported = 2131952948;

        public static int header_google_pay_supported = 2131952949;

        public static int marqeta_digital_card_not_provisioned = 2131954493;

        public static int marqeta_digital_card_not_supported = 2131954494;

        public static int marqeta_digital_card_pending = 2131954495;

        public static int marqeta_report_and_deactivate_card = 2131954496;

        public static int marqeta_report_card_description = 2131954497;

        public static int marqeta_report_card_title = 2131954498;

        public static int payment_cards = 2131954987;

        private string() {}
    }
}
