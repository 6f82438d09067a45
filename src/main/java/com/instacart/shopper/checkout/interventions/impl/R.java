package com.instacart.shopper.checkout.interventions.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Holds a single string id. The field is read at run time, not inlined.
         */
        public static int formatted_item_title = 2131952855;

        private string() {
        }
    }
}
