package com.instacart.shopper.automate.item.scan.impl;

public final class R {
    private R() {
    }

    /**
     * Resource ids for strings used by item scanning. Refer to the fields by name and never copy the
     * numbers.
     */
    public static final class string {
        public static int item_already_found = 0x7f130a23;
        public static int item_not_on_shopping_list = 0x7f130a47;
        public static int item_not_requested = 0x7f130a48;
        public static int try_scanning_next_item = 0x7f1313ac;
        public static int wrong_item = 0x7f131432;

        /**
         * Holds only static ids, so it is never instantiated.
         */
        private string() {}
    }
}
