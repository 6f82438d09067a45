package com.instacart.shopper.metrics.how.to.improve.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ID. It is mutable static, not a constant, so switch cases cannot use it.
     */
    public static final class string {
        public static int smhti_title = 2131955762;

        private string() {
        }
    }
}
