package com.instacart.shopper.picking.replacement.review.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ids for the replacement review screen; holder only, never instantiated.
     */
    public static final class string {
        public static int continue_anyway = 2131952311;
        public static int item_ordered = 2131954249;
        public static int look_for_other_options = 2131954358;
        public static int replacement_review_continue_with_replacement = 2131955256;
        public static int replacement_review_title = 2131955257;
        public static int replacement_review_title_refund = 2131955258;

        private string() {
        }

        public static int replacement_review_lookup_to_previous_description = 0x7f131481;
        public static int replacement_review_lookup_to_previous_title = 0x7f131480;
        public static int replacement_review_refund_title = 0x7f13147d;
        public static int replacement_review_why_you_see_item_title = 0x7f13147e;
        public static int review_pick_closer_look_title = 0x7f13147f;
    }
}
