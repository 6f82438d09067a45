package com.instacart.shopper.auth.passkey.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable ID for the passkey screens. The field is non-final, so it is not a compile-time
     * constant.
     */
    public static final class drawable {
        public static int lock_icon = 0x7f0805e1;

        private drawable() {
        }
    }

    /**
     * String IDs for the passkey explainer and its save-failure text. The fields are static but not
     * final, so they cannot label a switch case.
     */
    public static final class string {
        public static int explainer_footer_text = 0x7f130439;

        public static int explainer_subtext = 0x7f13043a;

        public static int explainer_title = 0x7f13043b;

        public static int passkey_exists_alert_message = 0x7f130d0d;

        public static int save_failed_subtext = 0x7f130ec3;

        public static int save_failed_title = 0x7f130ec4;

        public static int setup_passkey = 0x7f130fac;

        private string() {
        }
    }
}
