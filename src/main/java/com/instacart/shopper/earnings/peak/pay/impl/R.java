package com.instacart.shopper.earnings.peak.pay.impl;

public final class R {
    private R() {
    }

    /**
     * String ids; change_zone values run 2131952150 to 2131952156 in a row.
     */
    public static final class string {
        private string() {
        }

        public static int change_zone_error_title = 2131952150;

        public static int change_zone_map_cta = 2131952151;

        public static int change_zone_map_cta_description = 2131952152;

        public static int change_zone_map_sheet_cta = 2131952153;

        public static int change_zone_map_title = 2131952154;

        public static int change_zone_missing_map_data_message = 2131952155;

        public static int change_zone_missing_map_data_title = 2131952156;

        /**
         * Daily 2131955013 and hourly 2131955015 bracket a landing module id, so numbering is shared.
         */
        public static int peak_pay_daily = 2131955013;

        public static int peak_pay_hourly = 2131955015;
    }
}
