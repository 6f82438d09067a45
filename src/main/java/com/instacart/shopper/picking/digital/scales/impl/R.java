package com.instacart.shopper.picking.digital.scales.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for this module; resolve them through Resources before drawing.
     */
    public static final class drawable {
        public static int digital_scales_education_image = 2131231457;

        public static int look_up_item = 2131232227;

        public static int scan_barcode = 2131232670;

        public static int split_large_quantities = 2131232702;

        private drawable() {
        }
    }

    /**
     * String resource IDs; the names mix camelCase and snake_case, so reference them exactly as
     * spelled.
     */
    public static final class string {
        public static int digitalScales_got_it_button_text = 2131952463;

        public static int digitalScales_look_up_item = 2131952464;

        public static int digitalScales_look_up_item_details = 2131952465;

        public static int digitalScales_manual_entry_button_text = 2131952466;

        public static int digitalScales_scan_barcode = 2131952467;

        public static int digitalScales_scan_barcode_details = 2131952468;

        public static int digitalScales_split_large_quantities = 2131952469;

        public static int digitalScales_split_large_quantities_details = 2131952470;

        public static int digitalScales_subtitle = 2131952471;

        public static int digitalScales_title = 2131952472;

        /**
         * Private constructor keeps this a static-only holder.
         */
        private string() {
        }
    }
}
