package com.instacart.shopper.selfiechecks.consent.impl;

public final class R {
    private R() {
    }

    /**
     * Holds a drawable resource id for the consent module. The private constructor blocks instances.
     */
    public static final class drawable {
        public static int front_of_license_illustration = 2131231768;

        private drawable() {
        }
    }

    /**
     * Holds a raw resource id for the consent module. The private constructor blocks instances.
     */
    public static final class raw {
        public static int persona_selfie_lottie = 2131886096;

        private raw() {
        }
    }

    /**
     * Holds string resource ids for the consent module. The private constructor blocks instances.
     */
    public static final class string {
        public static int selfie_check_continue = 2131955617;

        public static int selfie_check_take_photo = 2131955618;

        private string() {
        }
    }
}
