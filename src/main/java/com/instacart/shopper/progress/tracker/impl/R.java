package com.instacart.shopper.progress.tracker.impl;

public final class R {
    private R() {
    }

    /**
     * Fields are non-final, so they are not compile-time constants. The private constructor blocks
     * instantiation.
     */
    public static final class string {
        public static int empty_pill_text = 2131952621;

        private string() {
        }
    }
}
