package com.instacart.shopper.metrics.removed.ratings.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ID holder that is never instantiated. The field is not a compile-time constant.
     */
    public static final class string {
        public static int removed_ratings_title = 2131955254;

        private string() {
        }
    }
}
