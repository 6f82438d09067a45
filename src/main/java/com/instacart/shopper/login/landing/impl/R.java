package com.instacart.shopper.login.landing.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int sheet_corner_20 = 0x7f0705a3;

        /**
         * The private constructor keeps other classes from creating instances of this ID holder.
         */
        private dimen() {
        }
    }

    /**
     * Non-final, so a changed ID reaches callers without recompiling them.
     */
    public static final class drawable {
        public static int bottom_sheet_rounded_bg = 0x7f0800e9;

        public static int shopper_signup = 0x7f0807b8;

        public static int shopper_signup_async = 0x7f0807b9;

        private drawable() {
        }
    }

    /**
     * All three IDs share the 0x7f13 prefix used by every R$string class here.
     */
    public static final class string {
        public static int is_landing_login = 0x7f1307eb;

        public static int is_landing_login_passkey = 0x7f1307ec;

        public static int is_landing_text = 0x7f1307ee;

        private string() {
        }
    }
}
