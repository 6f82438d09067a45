package com.instacart.shopper.delivery.alcohol.refund.impl;

public final class R {
    private R() {
    }

    /**
     * String IDs for this module. Each *_seattle field has its own ID, separate from its base field.
     */
    public static final class string {
        public static int is_contact_care = 2131953479;

        public static int is_contact_care_seattle = 2131953480;

        public static int is_refundAlcohol_row1_help_center = 2131953920;

        public static int is_refundAlcohol_row1_seattle = 2131953921;

        public static int is_refundAlcohol_row2 = 2131953922;

        public static int is_refundAlcohol_row2_seattle = 2131953923;

        public static int is_refundAlcohol_row3 = 2131953924;

        public static int is_refundAlcohol_row3_seattle = 2131953925;

        public static int is_refundAlcohol_row4 = 2131953926;

        public static int is_refundAlcohol_title = 2131953927;

        /**
         * The alcohol, restricted_otc, rx and tobacco labels match the agecheck IDs exactly. The default
         * label appears only here.
         */
        public static int refund_item_label_alcohol = 2131955214;

        public static int refund_item_label_default = 2131955215;

        public static int refund_item_label_restricted_otc = 2131955216;

        public static int refund_item_label_rx = 2131955217;

        public static int refund_item_label_tobacco = 2131955218;

        private string() {
        }
    }
}
