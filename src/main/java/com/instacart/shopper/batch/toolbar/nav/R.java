package com.instacart.shopper.batch.toolbar.nav;

public final class R {
    private R() {
    }

    /**
     * Resource IDs for this module's strings. The fields are not final, so callers read them at run
     * time instead of inlining the values.
     */
    public static final class string {
        public static int batch_details = 2131951984;
        public static int dashboard = 2131952406;
        public static int text_overflow_menu = 2131956418;

        /**
         * Private so this holder of constants is never instantiated.
         */
        private string() {
        }
    }
}
