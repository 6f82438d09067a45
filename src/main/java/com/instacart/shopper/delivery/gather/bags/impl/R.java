package com.instacart.shopper.delivery.gather.bags.impl;

public final class R {
    private R() {
    }

    /**
     * Holds only the gi_title string ID. The class is never instantiated.
     */
    public static final class string {
        public static int gi_title = 2131952882;

        private string() {
        }
    }
}
