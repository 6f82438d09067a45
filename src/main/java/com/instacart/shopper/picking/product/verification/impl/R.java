package com.instacart.shopper.picking.product.verification.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ids for product verification; each field is an int id, not text.
     */
    public static final class string {
        public static int ppv_back_sheet_description = 2131955110;
        public static int ppv_back_sheet_primary = 2131955111;
        public static int ppv_back_sheet_secondary = 2131955112;
        public static int ppv_back_sheet_title = 2131955113;
        public static int ppv_lottie_text_1 = 2131955114;
        public static int ppv_lottie_text_2 = 2131955115;
        public static int ppv_section_title = 2131955116;

        /**
         * Holder of static ids only, so it is never instantiated.
         */
        private string() {
        }
    }
}
