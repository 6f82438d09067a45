package com.instacart.shopper.login.utils;

public final class R {
    private R() {
    }

    /**
     * A single drawable ID; the private constructor blocks instances.
     */
    public static final class drawable {
        public static int ic_plus_1 = 0x7f08051b;

        private drawable() {
        }
    }

    /**
     * Nine string IDs, all with the 0x7f13 prefix like every other R$string class in this set.
     */
    public static final class string {
        public static int autologin_password = 0x7f130106;

        public static int autologin_phone_number = 0x7f130107;

        public static int is_country_code_prefix = 0x7f13074d;

        public static int is_login_create_new_account = 0x7f130801;

        public static int is_login_invalid_phone = 0x7f130803;

        public static int is_login_phone = 0x7f130805;

        public static int otp_verification_resend_code = 0x7f130cfe;

        public static int passkey_login_failed_message = 0x7f130d0e;

        public static int text_login_failed = 0x7f1312ac;

        private string() {
        }
    }

    /**
     * Style IDs use the 0x7f14 prefix; only one style is declared here.
     */
    public static final class style {
        public static int ISTheme_NoTitleBar_LoginSignUp = 0x7f14027b;

        private style() {
        }
    }
}
