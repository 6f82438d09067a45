package com.instacart.shopper.map.filter.demand.button;

public final class R {
    private R() {
    }

    /**
     * Non-final static field, so it is read at runtime and not copied into callers.
     */
    public static final class drawable {
        public static int ic_store_with_spark = 0x7f080540;

        private drawable() {
        }
    }

    /**
     * Consecutive IDs 0x7f13054a to 0x7f13054d follow the alphabetical order of the names.
     */
    public static final class string {
        public static int hld_all_stores = 0x7f13054a;

        public static int hld_got_it = 0x7f13054b;

        public static int hld_stores_likely_to_have_batch = 0x7f13054c;

        public static int hld_stores_likely_to_have_batch_orientation = 0x7f13054d;

        private string() {
        }
    }
}
