package com.instacart.shopper.notification;

public final class R {
    private R() {
    }

    /**
     * Drawable ID holder. The private constructor blocks instances.
     */
    public static final class drawable {
        public static int ic_shopper = 2131232056;

        private drawable() {
        }
    }
}
