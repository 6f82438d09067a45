package com.instacart.shopper.login.email.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are not final, so callers read them at runtime and cannot use them as switch case labels.
     */
    public static final class string {
        public static int enter_email_continue_text = 0x7f1303f5;

        public static int enter_email_input_box_hint = 0x7f1303f6;

        public static int enter_email_invalid_email_error = 0x7f1303f7;

        public static int enter_email_title = 0x7f1303f8;

        public static int enter_otp_check_spam_text = 0x7f1303fa;

        public static int enter_otp_info_text = 0x7f1303fb;

        public static int enter_otp_title = 0x7f1303fc;

        public static int resend_code_minutes = 0x7f130e68;

        public static int resend_code_minutes_seconds = 0x7f130e69;

        public static int resend_code_seconds = 0x7f130e6a;

        private string() {
        }
    }
}
