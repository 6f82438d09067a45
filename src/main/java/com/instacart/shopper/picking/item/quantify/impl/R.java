package com.instacart.shopper.picking.item.quantify.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs. They are non-final, so the values are read at run time.
     */
    public static final class drawable {
        public static int orientation_item_weight = 2131232429;

        public static int orientation_partial_replacement = 2131232434;

        private drawable() {
        }
    }

    /**
     * View IDs for the item quantify screen. ActivityItemQuantifyBinding turns them into camel-case
     * fields, for example quantify_weightInput becomes quantifyWeightInput.
     */
    public static final class id {
        /**
         * Unlike the other IDs here, this one has no field in ActivityItemQuantifyBinding.
         */
        public static int quantify_constraintLayout = 2131364413;

        public static int quantify_modal_sheet = 2131364414;

        public static int quantify_original_item_divider = 2131364415;

        public static int quantify_original_item_row = 2131364416;

        public static int quantify_original_item_row_section = 2131364417;

        public static int quantify_partial_replacement_information = 2131364418;

        public static int quantify_quantityGroup = 2131364419;

        public static int quantify_quantityInput = 2131364420;

        public static int quantify_quantitySection = 2131364421;

        public static int quantify_replacement_compose = 2131364422;

        public static int quantify_replacement_item_divider = 2131364423;

        public static int quantify_replacement_item_row_section = 2131364424;

        public static int quantify_submitButton = 2131364425;

        public static int quantify_weightGroup = 2131364426;

        public static int quantify_weightInput = 2131364427;

        public static int quantify_weightSection = 2131364428;

        /**
         * This ID uses the quantity_ prefix, not quantify_. In the binding it becomes quantityHintText.
         */
        public static int quantity_hint_text = 2131364431;

        public static int scale_item_info = 2131364627;

        public static int top_nav_bar = 2131365127;

        public static int weight_hint_text = 2131365375;

        private id() {
        }
    }

    public static final class layout {
        /**
         * ActivityItemQuantifyBinding holds the views of this layout.
         */
        public static int activity_item_quantify = 2131558496;

        private layout() {
        }
    }

    /**
     * String resource IDs for the quantify implementation. They share one ID space with the R$string
     * classes of other packages.
     */
    public static final class string {
        public static int amount_to_pick_hint_text = 2131951807;

        public static int itemQuantify_digitalScalesSheetButtonBack = 2131954183;

        public static int itemQuantify_digitalScalesSheetButtonOkay = 2131954184;

        public static int itemQuantify_digitalScalesSheetSubtitle = 2131954185;

        public static int itemQuantify_digitalScalesSheetTitle = 2131954186;

        public static int item_quantify_create_partial_replacement_button = 2131954250;

        public static int item_quantify_create_partial_replacement_section = 2131954251;

        public static int item_quantify_create_partial_replacement_title = 2131954252;

        public static int item_quantify_update_partial_replacement_button = 2131954253;

        public static int item_quantify_update_partial_replacement_section = 2131954254;

        public static int item_quantify_update_partial_replacement_title = 2131954255;

        /**
         * Same value as multiscan R$string.orientation_gotIt, so both names refer to one resource.
         */
        public static int orientation_gotIt = 2131954887;

        public static int orientation_itemWeight_description = 2131954891;

        public static int orientation_itemWeight_title = 2131954892;

        /**
         * These four IDs, 2131955157 to 2131955160, fill the gap between quantify_genericExceeded and
         * quantify_priceExceeded in the quantify R$string.
         */
        public static int quantify_partial_replacement_good_news = 2131955157;

        public static int quantify_partial_replacement_sheet_button = 2131955158;

        public static int quantify_partial_replacement_sheet_description = 2131955159;

        public static int quantify_partial_replacement_sheet_promotion = 2131955160;

        public static int text_quantity_2_decimal_endText_format = 2131956433;

        public static int text_quantity_2_decimal_hint = 2131956434;

        public static int text_quantity_confirm_with_customer = 2131956435;

        public static int text_quantity_content_description = 2131956436;

        public static int text_quantity_endText_format = 2131956437;

        public static int text_quantity_hint = 2131956438;

        public static int text_quantity_original_item_title = 2131956439;

        public static int text_quantity_replacement_item_title = 2131956440;

        private string() {
        }
    }
}
