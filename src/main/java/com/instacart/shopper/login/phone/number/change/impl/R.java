package com.instacart.shopper.login.phone.number.change.impl;

public final class R {
    private R() {
    }

    /**
     * The private constructor below keeps this a holder of static IDs only.
     */
    public static final class drawable {
        public static int front_of_license_illustration = 0x7f080418;

        private drawable() {
        }
    }

    /**
     * Raw IDs share the 0x7f12 prefix, as gmaps_theme does in maps.utilities.
     */
    public static final class raw {
        public static int new_phone_verification_step = 0x7f12000f;

        public static int phone_number_change_form_response = 0x7f120011;

        public static int sms_send_code_response = 0x7f120025;

        private raw() {
        }
    }

    public static final class string {
        public static int driver_license_preview = 0x7f130384;

        public static int enter_code_field_label = 0x7f1303f3;

        public static int error_text = 0x7f13041f;

        /**
         * This is the same value, 0x7f1309a2, as is_sms_verification_resend_x in the sms R$string, so
         * both name one string.
         */
        public static int is_sms_verification_resend_x = 0x7f1309a2;

        public static int phone_change_error_title = 0x7f130d54;

        public static int phone_change_loading_title = 0x7f130d55;

        public static int phone_number_field_label = 0x7f130d56;

        public static int resend_code = 0x7f130e67;

        public static int retry = 0x7f130e6e;

        public static int sms_code_entry_title = 0x7f131034;

        public static int take_photo = 0x7f131219;

        private string() {
        }
    }
}
