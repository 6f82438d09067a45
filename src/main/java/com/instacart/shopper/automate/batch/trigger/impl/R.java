package com.instacart.shopper.automate.batch.trigger.impl;

public final class R {
    private R() {
    }

    /**
     * String ID for the new batch trigger. The field is non-final, so it is not a compile-time
     * constant.
     */
    public static final class string {
        public static int new_batch = 0x7f130c53;

        private string() {
        }
    }
}
