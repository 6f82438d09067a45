package com.instacart.shopper.login.sms.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are not final, so reads are not inlined into callers at compile time.
     */
    public static final class drawable {
        public static int passkey_icon = 0x7f0806c2;

        private drawable() {
        }
    }

    public static final class string {
        public static int change_phone_number_action = 0x7f130214;

        public static int is_login_btn = 0x7f130800;

        public static int is_login_title = 0x7f130806;

        public static int is_login_with_email = 0x7f130807;

        public static int is_login_with_password = 0x7f130808;

        /**
         * Equal to the phone-change module's field of the same name, so both resolve to one string.
         */
        public static int is_sms_verification_resend_x = 0x7f1309a2;

        public static int is_sms_verification_title = 0x7f1309a3;

        public static int sms_auth_response_invalid_code = 0x7f131033;

        private string() {
        }
    }
}
