package com.instacart.shopper.agent.support.impl;

public final class R {
    private R() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants and cannot label a
     * switch case.
     */
    public static final class string {
        public static int rx_support_number_usa = 0x7f130eb9;

        private string() {
        }
    }
}
