package com.instacart.shopper.returns.initiation.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * These three drawable IDs are consecutive, 0x7F0808EF through 0x7F0808F1.
         */
        public static int warning_dispose = 2131233007;
        public static int warning_return = 2131233008;
        public static int warning_return_and_dispose = 2131233009;

        private drawable() {
        }
    }

    public static final class string {
        /**
         * These five IDs fill the gap between returns_help_store_outage and
         * returns_instructions_customer_service_description in the returns class.
         */
        public static int returns_initiation_complete_order = 2131955336;
        public static int returns_initiation_items_delivered = 2131955337;
        public static int returns_initiation_items_removed = 2131955338;
        public static int returns_initiation_photo_upload_error = 2131955339;
        public static int returns_initiation_take_delivery_photo = 2131955340;

        private string() {
        }
    }
}
