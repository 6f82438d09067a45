package com.instacart.shopper.delivery.refund.items.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * Instructions 1 to 5 are five distinct resources at consecutive ids, 0x7f13020d to 0x7f130211.
         */
        public static int certified_delivery_return_instruction_1 = 0x7f13020d;

        public static int certified_delivery_return_instruction_2 = 0x7f13020e;

        public static int certified_delivery_return_instruction_3 = 0x7f13020f;

        public static int certified_delivery_return_instruction_4 = 0x7f130210;

        public static int certified_delivery_return_instruction_5 = 0x7f130211;

        public static int certified_delivery_returns_subtitle = 0x7f130212;

        public static int certified_delivery_returns_title = 0x7f130213;

        public static int refund_items_toolbar_title = 0x7f130e13;

        /**
         * This is a separate resource from refund_items_toolbar_title, one id later.
         */
        public static int refund_items_toolbar_title_steps = 0x7f130e14;

        private string() {
        }

        public static int is_refund_items = 0x7f130909;
        public static int is_refund_items_first = 0x7f13145f;
    }
}
