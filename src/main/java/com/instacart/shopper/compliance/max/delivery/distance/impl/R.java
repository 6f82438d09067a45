package com.instacart.shopper.compliance.max.delivery.distance.impl;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        /**
         * The field is not final, so it is not a compile-time constant and cannot be used as a switch
         * case label.
         */
        public static int max_delivery_distance_stepper = 0x7f130b5a;
    }
}
