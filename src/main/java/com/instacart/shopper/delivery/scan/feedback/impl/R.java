package com.instacart.shopper.delivery.scan.feedback.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Each numbered body, btn and title variant is its own resource with its own id.
         */
        public static int dsf_body_1 = 0x7f1303ac;

        public static int dsf_body_2 = 0x7f1303ad;

        public static int dsf_btn_1 = 0x7f1303ae;

        public static int dsf_btn_2 = 0x7f1303af;

        public static int dsf_error = 0x7f1303b0;

        public static int dsf_placeholder = 0x7f1303b1;

        public static int dsf_title_1 = 0x7f1303b2;

        public static int dsf_title_2 = 0x7f1303b3;

        private string() {
        }
    }
}
