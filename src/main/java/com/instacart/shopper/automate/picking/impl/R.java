package com.instacart.shopper.automate.picking.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids used by the picking screens.
     */
    public static final class drawable {
        public static int ic_go_to_staging = 0x7f0804dc;
        public static int ic_order_split_illustration = 0x7f080506;

        private drawable() {}
    }

    /**
     * Plural ids for picking, resolved with a count so the right form is shown.
     */
    public static final class plurals {
        public static int picking_x_items_found = 0x7f110042;

        private plurals() {}
    }

    /**
     * String resource ids for the picking flow. Look them up by field name through the resources API,
     * and never hard-code or persist the integer values.
     */
    public static final class string {
        /**
         * Not prefixed with picking or pick, unlike most ids here, so a search by prefix misses it.
         */
        public static int done_items_refunded = 0x7f130383;
        public static int pick_item_maximum_quantity_error = 0x7f130d59;
        public static int pick_item_quantity_input_placeholder = 0x7f130d5a;
        public static int pick_item_view_done_items = 0x7f130d5b;
        public static int pick_item_weight_input_placeholder = 0x7f130d5c;
        public static int picking_cancel = 0x7f130d64;
        public static int picking_close = 0x7f130d65;
        public static int picking_confirm_total_quantity = 0x7f130d66;
        public static int picking_continue = 0x7f130d67;
        public static int picking_continue_scanning = 0x7f130d68;
        public static int picking_customer_requested = 0x7f130d69;
        public static int picking_customers_order = 0x7f130d6a;
        public static int picking_digital_scale_instructions = 0x7f130d6b;
        public static int picking_head_to_staging = 0x7f130d6c;
        public static int picking_head_to_staging_msg = 0x7f130d6d;
        public static int picking_head_to_staging_msg_split_order = 0x7f130d6e;
        public static int picking_help_using_digital_scales = 0x7f130d6f;
        public static int picking_invalid_barcode = 0x7f130d74;
        public static int picking_invalid_barcode_digital_scale = 0x7f130d75;
        public static int picking_invalid_barcode_message = 0x7f130d76;
        public static int picking_item_progress = 0x7f130d78;
        public static int picking_items_found = 0x7f130d79;
        public static int picking_more_items_required = 0x7f130d7a;
        public static int picking_next = 0x7f130d7b;
        public static int picking_next_item = 0x7f130d7c;
        public static int picking_quantity_found = 0x7f130d7d;
        public static int picking_quantity_remaining = 0x7f130d7e;
        public static int picking_refund = 0x7f130d7f;
        public static int picking_refund_item = 0x7f130d80;
        public static int picking_refund_item_message = 0x7f130d81;
        public static int picking_refund_item_message_scan = 0x7f130d82;
        public static int picking_refund_item_title = 0x7f130d83;
        public static int picking_refund_partial = 0x7f130d84;
        public static int picking_refund_partial_message = 0x7f130d85;
        public static int picking_refund_partial_title = 0x7f130d86;
        public static int picking_resolve_issue = 0x7f130d87;
        public static int picking_restart_scanning = 0x7f130d88;
        public static int picking_restart_scanning_message = 0x7f130d89;
        public static int picking_restart_scanning_title = 0x7f130d8a;
        public static int picking_scan_quantity = 0x7f130d8b;
        public static int picking_simulate_scan = 0x7f130d8c;
        public static int picking_split_order = 0x7f130d8d;
        public static int picking_try_again = 0x7f130d93;
        public static int picking_units_picked = 0x7f130d94;

        /**
         * Only static ids live here, so the class cannot be instantiated.
         */
        private string() {}
    }
}
