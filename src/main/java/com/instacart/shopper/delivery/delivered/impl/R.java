package com.instacart.shopper.delivery.delivered.impl;

public final class R {
    private R() {
    }

    /**
     * Three string IDs. The private constructor keeps the class from being instantiated.
     */
    public static final class string {
        public static int dd_body = 2131952414;

        public static int dd_btn_primary = 2131952415;

        public static int dd_title = 2131952416;

        private string() {
        }
    }
}
