package com.instacart.shopper.picking.suggest.replacement.impl;

public final class R {
    private R() {
    }

    /**
     * String resource IDs. They are mutable statics, so the values are not inlined at compile time.
     */
    public static final class string {
        private string() {
        }

        public static int aislePhoto_shareAPhoto = 2131951794;

        public static int itemReplace_messageCustomer = 2131954187;

        public static int itemReplace_refundItem = 2131954188;

        public static int refund_section_description = 2131955231;

        public static int suggest_replacement_description = 2131956217;

        public static int suggest_replacement_title = 2131956220;
    }
}
