package com.instacart.shopper.delivery.signature.impl;

public final class R {
    private R() {
    }

    public static final class string {
        public static int is_text_save = 0x7f1309ea;

        public static int text_clear = 0x7f13126b;

        /**
         * The plain signature text and each warning variant are three resources with consecutive ids.
         */
        public static int text_customer_signature = 0x7f131277;

        public static int text_customer_signature_and_california_alcohol_warning = 0x7f131278;

        public static int text_customer_signature_and_pharma_rx_warning = 0x7f131279;

        private string() {
        }
    }
}
