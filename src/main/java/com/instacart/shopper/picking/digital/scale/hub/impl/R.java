package com.instacart.shopper.picking.digital.scale.hub.impl;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * These are ids only. The text, including any format placeholders, is resolved through
         * Resources at run time.
         */
        public static int digital_scale_hub_item_found_ordered_count = 2131952473;
        public static int digital_scale_hub_item_found_weight_estimate = 2131952474;
        public static int digital_scale_hub_quantity_input_hint = 2131952475;
        public static int digital_scale_hub_weight_input_placeholder = 2131952476;
        public static int text_quantity_2_decimal_endText_format = 2131956433;
        public static int weight_high = 2131956754;
        public static int weight_low = 2131956755;

        private string() {
        }
    }
}
