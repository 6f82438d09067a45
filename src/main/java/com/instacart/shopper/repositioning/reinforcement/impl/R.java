package com.instacart.shopper.repositioning.reinforcement.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Static but not final, so callers read the value at run time.
         */
        public static int is_startShopping_text_repositioning_reinforcement = 2131954109;

        private string() {
        }
    }
}
