package com.instacart.shopper.earnings.rls;

public final class R {
    private R() {
    }

    /**
     * Color id; equal to the landing module's same-named color value 2131099988.
     */
    public static final class color {
        private color() {
        }

        public static int earnings_receipt_row_background = 2131099988;
    }

    /**
     * View ids for earnings rows and headers; not final, so not usable as case labels.
     */
    public static final class id {
        private id() {
        }

        public static int earnings_header_footer = 2131362823;

        /**
         * Value 2131362825 is the view id; the same-named color is 2131099988, so pick the class
         * deliberately.
         */
        public static int earnings_receipt_row_background = 2131362825;

        public static int earnings_receipt_row_info_icon = 2131362826;

        public static int earnings_receipt_row_original_value = 2131362827;

        public static int earnings_receipt_row_text = 2131362828;

        public static int earnings_receipt_row_value = 2131362829;

        public static int is_earnings_headerTotals_batchType = 2131363531;

        public static int is_earnings_rowItem_container = 2131363533;

        public static int is_headerTotals_peakLevel = 2131363563;

        public static int is_headerTotals_title = 2131363564;

        public static int is_headerTotals_total = 2131363565;

        public static int rhs_barrier = 2131364512;
    }

    /**
     * Layout ids for earnings header, footer and row items; never instantiated.
     */
    public static final class layout {
        private layout() {
        }

        public static int earnings_header_footer_row = 2131558780;

        public static int item_earnings_header = 2131558983;

        public static int item_earnings_receipt_row = 2131558985;

        public static int item_earnings_row_item = 2131558987;
    }

    /**
     * String ids for the peak level header and a got it label.
     */
    public static final class string {
        private string() {
        }

        public static int is_earnings_headerPeakLevel = 2131953549;

        public static int is_text_gotIt = 2131954149;
    }
}
