package com.instacart.shopper.picking.replacement.list.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ids for the replacement list; ints, not images.
     */
    public static final class drawable {
        public static int ic_brand = 2131231906;
        public static int ic_money = 2131231993;
        public static int ic_weight = 2131232076;
        public static int orientation_select_replacement = 2131232440;

        private drawable() {
        }
    }

    /**
     * String resource ids for the replacement list screens. Each value is an int id passed to resource
     * lookups; code should refer to the field name, since the number carries no meaning of its own.
     */
    public static final class string {
        public static int around_the_same_size = 2131951851;
        public static int choose_a_replacement = 2131952179;
        public static int customer_replacement_item_preferences_title = 2131952400;
        public static int customer_replacement_subtitle = 2131952401;
        public static int customer_replacement_title = 2131952402;
        public static int find_your_own_replacement = 2131952780;
        public static int from_the_same_brand = 2131952872;
        public static int good_match = 2131952887;
        public static int item_refund = 2131954256;
        public static int item_refund_recommended_section_description = 2131954257;
        public static int item_refund_section_description = 2131954258;
        public static int items_are_about = 2131954267;
        public static int items_made_by = 2131954272;
        public static int items_that_costs = 2131954273;
        public static int number_or_less = 2131954809;
        public static int orientation_gotIt = 2131954887;
        public static int orientation_selectReplacement_description = 2131954916;
        public static int orientation_selectReplacement_title = 2131954917;
        public static int possible_match = 2131955107;
        public static int recommendations_section_title = 2131955196;
        public static int refund_item = 2131955213;
        public static int replacement_rating_protection_title = 2131955255;
        public static int scan_replacement = 2131955568;
        public static int similarly_priced = 2131955701;
        public static int suggest_replacement_section_description = 2131956218;
        public static int suggest_replacement_section_title = 2131956219;

        /**
         * Static ids only; the private constructor keeps anyone from creating an instance.
         */
        private string() {
        }
    }
}
