package com.instacart.shopper.picking.item.quantify;

public final class R {
    private R() {
    }

    /**
     * Integer IDs of this module's string resources, resolved through Resources.getString. The fields
     * are not final, so they are not compile-time constants and cannot be used as switch case labels.
     */
    public static final class string {
        public static int quantify_addedItemsCostExceeded = 2131955154;

        public static int quantify_enterAmount = 2131955155;

        public static int quantify_genericExceeded = 2131955156;

        /**
         * The IDs jump from 2131955156 to 2131955161. The gap of 2131955157 to 2131955160 is taken by
         * the four quantify_partial_replacement_* strings in impl R$string.
         */
        public static int quantify_priceExceeded = 2131955161;

        public static int quantify_priceLow = 2131955162;

        public static int quantify_quantity = 2131955163;

        public static int quantify_quantityExceeded = 2131955164;

        public static int quantify_quantityLow = 2131955165;

        public static int quantify_quantityOver = 2131955166;

        public static int quantify_quantityUnder = 2131955167;

        public static int quantify_scale_item_info = 2131955168;

        public static int quantify_weight = 2131955169;

        public static int quantify_weightExact = 2131955170;

        public static int quantify_weightExceeded = 2131955171;

        public static int quantify_weightLow = 2131955172;

        public static int quantify_weightOver = 2131955173;

        public static int quantify_weightUnder = 2131955174;

        /**
         * The private constructor keeps instances from being created outside this class.
         */
        private string() {
        }
    }
}
