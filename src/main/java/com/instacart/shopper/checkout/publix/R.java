package com.instacart.shopper.checkout.publix;

public final class R {
    private R() {
    }

    /**
     * The field is static but not final, so it is not a compile-time constant; readers get its value
     * at run time instead of a copy fixed when they were compiled.
     */
    public static final class drawable {
        public static int ic_orientation_checkout_publix_scan_qr = 0x7f080507;

        /**
         * The private constructor keeps this a holder of static ids that is never instantiated.
         */
        private drawable() {
        }
    }
}
