package com.instacart.shopper.picking.digital.scale.quantity.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs; resolve them through Resources.getString, because the raw int is not text.
     */
    public static final class string {
        public static int digital_scale_quantity_item_found = 2131952477;

        public static int digital_scale_quantity_item_found_ordered_count = 2131952478;

        public static int digital_scale_quantity_item_found_weight_estimate = 2131952479;

        public static int digital_scale_quantity_primary_button_weight_item = 2131952480;

        public static int digital_scale_quantity_quantity_found = 2131952481;

        public static int digital_scale_quantity_quantity_input_hint = 2131952482;

        public static int digital_scale_quantity_screen_title = 2131952483;

        public static int digital_scale_quantity_weight = 2131952484;

        public static int digital_scale_quantity_weight_description = 2131952485;

        /**
         * Private so this constant holder is never instantiated.
         */
        private string() {
        }
    }
}
