package com.instacart.shopper.forgot.password.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs for the forgot-password screens. Fields are read statically, and the holder
     * cannot be constructed.
     */
    public static final class string {
        public static int button_submit = 2131952061;

        public static int is_email = 2131953565;

        public static int text_contact_support = 2131956335;

        public static int text_enter_email_to_reset = 2131956357;

        public static int text_forgot_password_title = 2131956363;

        public static int text_invalid_email = 2131956382;

        public static int text_resetpassword_success_updated = 2131956457;

        private string() {
        }
    }
}
