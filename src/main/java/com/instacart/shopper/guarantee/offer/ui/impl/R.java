package com.instacart.shopper.guarantee.offer.ui.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * This field is not final, so it is not a compile-time constant and cannot be a switch case
         * label.
         */
        public static int plus_number_of_other_stores = 2131955103;

        private string() {
        }
    }
}
