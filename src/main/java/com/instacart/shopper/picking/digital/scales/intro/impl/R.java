package com.instacart.shopper.picking.digital.scales.intro.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs; load them through Resources rather than storing the numbers.
     */
    public static final class drawable {
        public static int education_sheet_apple_image = 2131231756;

        public static int education_sheet_header_image = 2131231757;

        public static int education_sheet_scan_barcode_image = 2131231758;

        private drawable() {
        }
    }

    /**
     * String resource IDs; resolve them via Resources.getString before display.
     */
    public static final class string {
        public static int education_sheet_plu_row_label = 2131952589;

        public static int education_sheet_scan_row_label = 2131952590;

        public static int education_sheet_title = 2131952591;

        public static int education_sheet_weight_row_label = 2131952592;

        public static int intro_screen_button_label = 2131953279;

        public static int intro_screen_enter_plu_code_format = 2131953280;

        public static int intro_screen_how_to_use_digital_scale = 2131953281;

        public static int intro_screen_title = 2131953282;

        /**
         * Private, so the class is never instantiated.
         */
        private string() {
        }
    }
}
