package com.instacart.shopper.partner_pick;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Not final, so callers read this id at runtime instead of inlining it.
         */
        public static int is_partnerPickSignIn_forgotPin_pause = 2131953860;

        private string() {
        }
    }
}
