package com.instacart.shopper.selfiechecks.dynamic.impl;

public final class R {
    private R() {
    }

    /**
     * Holds a raw resource id for the dynamic module. The private constructor blocks instances.
     */
    public static final class raw {
        public static int selfie_animation_lottie = 2131886108;

        private raw() {
        }
    }

    /**
     * Holds a string resource id for the dynamic module. The private constructor blocks instances.
     */
    public static final class string {
        public static int take_photo = 2131956249;

        private string() {
        }
    }
}
