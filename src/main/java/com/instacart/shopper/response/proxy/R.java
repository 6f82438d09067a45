package com.instacart.shopper.response.proxy;

public final class R {
    private R() {
    }

    public static final class raw {
        /**
         * The four IDs run consecutively, 0x7F12001D through 0x7F120020, one per raw resource.
         */
        public static int server_failure_400 = 2131886109;
        public static int server_failure_429 = 2131886110;
        public static int server_failure_500 = 2131886111;
        public static int server_success_200 = 2131886112;

        private raw() {
        }
    }
}
