package com.instacart.shopper.ids;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int hld_all_stores = 0x7f13054a;
        public static int hld_got_it = 0x7f13054b;
        public static int hld_stores_likely_to_have_batch = 0x7f13054c;
        public static int hld_stores_likely_to_have_batch_orientation = 0x7f13054d;
    }
}
