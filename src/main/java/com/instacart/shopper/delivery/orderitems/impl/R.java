package com.instacart.shopper.delivery.orderitems.impl;

public final class R {
    private R() {
    }

    /**
     * Static string resource ids only. The private constructor below means no instance is ever
     * created.
     */
    public static final class string {
        public static int delivery_items_added_by_you = 0x7f130339;

        public static int delivery_items_done = 0x7f13033a;

        public static int delivery_items_footer_message = 0x7f13033b;

        public static int delivery_items_items_count = 0x7f13033c;

        public static int delivery_items_order_changes = 0x7f13033d;

        public static int delivery_items_refunded = 0x7f13033e;

        public static int delivery_items_replacements = 0x7f13033f;

        public static int delivery_items_title = 0x7f130340;

        private string() {
        }
    }
}
