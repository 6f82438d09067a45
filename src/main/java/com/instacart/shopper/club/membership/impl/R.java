package com.instacart.shopper.club.membership.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ID for club membership. A private constructor stops other classes from creating
     * instances.
     */
    public static final class string {
        public static int membership_id = 2131954669;

        private string() {
        }
    }
}
