package com.instacart.shopper.earnings.add.direct.deposit;

public final class R {
    private R() {
    }

    /**
     * String resource id. It is not final, so it is not a compile-time constant.
     */
    public static final class string {
        public static int is_stripe_url_agreement = 2131954127;

        private string() {
        }
    }
}
