package com.instacart.shopper.delivery.move.item.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ids for this package; code should reference the fields rather than copy the
     * numbers.
     */
    public static final class string {
        public static int continue_delivery = 0x7f1302b8;

        public static int move_item_info_header = 0x7f130bfe;

        public static int move_items = 0x7f130bff;

        public static int next_item = 0x7f130c55;

        private string() {
        }

        public static int move_item_info_current_spot_label = 0x7f131460;
        public static int move_item_info_desc = 0x7f131461;
    }
}
