package com.instacart.shopper.charts_btts;

public final class R {
    private R() {
    }

    public static final class color {
        /**
         * Fields are not final, so readers see their values at run time rather than copies inlined at
         * compile time.
         */
        public static int ids_barchart_limit_line_color = 2131100028;
        public static int ids_barchart_limit_line_text_color = 2131100029;
        public static int ids_barchart_y_label_text_color = 2131100030;

        private color() {
        }
    }

    public static final class string {
        /**
         * String resource IDs for the high and medium limit-line labels on the chart.
         */
        public static int limitLine_highChartLimit = 2131954315;
        public static int limitLine_mediumChartLimit = 2131954316;

        private string() {
        }
    }
}
