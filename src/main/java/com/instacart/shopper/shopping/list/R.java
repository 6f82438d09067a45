package com.instacart.shopper.shopping.list;

public final class R {
    private R() {
    }

    /**
     * Icon resource IDs. They are not final, so they cannot appear as switch case labels or other
     * constant expressions.
     */
    public static final class drawable {
        public static int ic_all_done = 2131231897;
        public static int ic_all_refunded = 2131231898;
        public static int ic_done_for_customer = 2131231945;
        public static int ic_done_tab = 2131231946;
        public static int ic_in_review = 2131231969;

        private drawable() {
        }
    }

    /**
     * String resource IDs for the shopping list module. Most empty-state entries have a separate
     * for_customer variant with its own ID.
     */
    public static final class string {
        public static int is_customer = 2131953506;
        public static int replacement_timer_education_subtitle = 2131955262;
        public static int replacement_timer_education_title = 2131955263;
        public static int sl_empty_state_add_item_action = 2131955712;
        public static int sl_empty_state_add_item_for_a_customer_action = 2131955713;
        public static int sl_empty_state_all_done_for_customer_subtitle = 2131955714;
        public static int sl_empty_state_all_done_for_customer_title = 2131955715;
        public static int sl_empty_state_all_done_subtitle = 2131955716;
        public static int sl_empty_state_all_done_title = 2131955717;
        public static int sl_empty_state_all_done_with_pick_later = 2131955718;
        public static int sl_empty_state_all_done_with_replacement_timer_subtitle = 2131955719;
        public static int sl_empty_state_all_done_without_action_subtitle = 2131955720;
        public static int sl_empty_state_all_refunded_get_help_subtitle = 2131955721;
        public static int sl_empty_state_all_refunded_get_help_title = 2131955722;
        public static int sl_empty_state_all_refunded_subtitle = 2131955723;
        public static int sl_empty_state_all_refunded_subtitle_without_add = 2131955724;
        public static int sl_empty_state_all_refunded_title = 2131955725;
        public static int sl_empty_state_continue_shopping_action = 2131955726;
        public static int sl_empty_state_continue_shopping_for_customer_action = 2131955727;
        public static int sl_empty_state_done_tab_for_customer_title = 2131955728;
        public static int sl_empty_state_done_tab_subtitle = 2131955729;
        public static int sl_empty_state_done_tab_title = 2131955730;
        public static int sl_empty_state_in_review_for_customer_subtitle = 2131955731;
        public static int sl_empty_state_in_review_for_customer_title = 2131955732;
        public static int sl_empty_state_in_review_subtitle = 2131955733;
        public static int sl_empty_state_in_review_title = 2131955734;
        public static int sl_empty_state_view_all_orders_action = 2131955735;
        /**
         * These three IDs hold the same values as the same-named fields in the impl package's
         * R$string, so looking up either field returns the same string.
         */
        public static int sl_pickup_barcode_multi_batch_subtitle = 2131955744;
        public static int sl_pickup_barcode_single_batch_subtitle = 2131955745;
        public static int sl_pickup_barcode_title = 2131955746;
        public static int sl_rx_empty_state_all_done_subtitle = 2131955747;
        public static int sl_rx_empty_state_done_tab_subtitle = 2131955748;

        /**
         * Private constructor keeps this a holder of static IDs that is never instantiated.
         */
        private string() {
        }
    }
}
