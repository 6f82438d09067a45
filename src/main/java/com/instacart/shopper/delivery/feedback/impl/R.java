package com.instacart.shopper.delivery.feedback.impl;

public final class R {
    private R() {
    }

    /**
     * Holds one string ID. The private constructor blocks instantiation.
     */
    public static final class string {
        public static int df_close = 2131952459;

        private string() {
        }
    }
}
