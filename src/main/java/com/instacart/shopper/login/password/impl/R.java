package com.instacart.shopper.login.password.impl;

public final class R {
    private R() {
    }

    /**
     * These IDs are not compile-time constants, so references to them are not inlined into callers.
     */
    public static final class string {
        public static int is_forgot_password = 0x7f1307a8;

        public static int is_login_invalid_password = 0x7f130802;

        public static int is_login_password = 0x7f130804;

        public static int is_password_login_title = 0x7f1308c6;

        public static int text_continue = 0x7f131270;

        private string() {
        }
    }
}
