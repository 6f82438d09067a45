package com.instacart.shopper.picking.item.add.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID; load it through Resources, not by its value.
     */
    public static final class drawable {
        public static int ic_no_alcohol = 2131232000;

        private drawable() {
        }
    }

    /**
     * View resource IDs; scrollView has no matching field in ActivityItemAddBinding.
     */
    public static final class id {
        public static int add_item_locale_banner_row = 2131361940;

        public static int btnAddItem = 2131362164;

        public static int cb_contains_alcohol = 2131362297;

        public static int input_name = 2131363271;

        public static int input_price = 2131363272;

        public static int input_weight_or_quantity = 2131363273;

        public static int navigation_layout = 2131364137;

        public static int note = 2131364178;

        public static int pills_container = 2131364341;

        public static int row_no_alcohol = 2131364531;

        public static int row_sub_title = 2131364534;

        public static int row_total = 2131364536;

        public static int scrollView = 2131364664;

        /**
         * Private: this class holds constants only and is never instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource ID; inflate it via LayoutInflater rather than using the number.
     */
    public static final class layout {
        public static int activity_item_add = 2131558492;

        private layout() {
        }
    }

    /**
     * String resource IDs; resolve them via getString, and never persist them, because IDs can change
     * between builds.
     */
    public static final class string {
        public static int add_item = 2131951740;

        public static int add_item_locale_title = 2131951741;

        public static int add_replacement = 2131951750;

        public static int error_message_name_empty = 2131952654;

        public static int error_message_number_units_too_high = 2131952655;

        public static int error_message_number_units_too_low = 2131952656;

        public static int error_message_total_price_too_high = 2131952657;

        public static int error_message_total_price_too_low = 2131952658;

        public static int error_message_weight_too_high = 2131952659;

        public static int error_message_weight_too_low = 2131952660;

        public static int g = 2131952875;

        public static int itemAdd_sub_title = 2131954181;

        public static int item_add_cannot_contains_alcohol = 2131954202;

        public static int item_add_contains_alcohol = 2131954203;

        public static int item_add_item_name = 2131954204;

        public static int item_add_number_of_unit = 2131954205;

        public static int item_add_per_measurement = 2131954206;

        public static int item_add_price_per = 2131954207;

        public static int item_add_total = 2131954208;

        public static int item_add_weight_in = 2131954209;

        public static int item_search_locale_description = 2131954259;

        /**
         * kg, lb and lbs are separate IDs, each resolving to its own string.
         */
        public static int kg = 2131954279;

        public static int lb = 2131954291;

        public static int lbs = 2131954292;

        public static int restricted_note = 2131955309;

        public static int submit = 2131956214;

        public static int unit = 2131956672;

        /**
         * Private so the class is never instantiated.
         */
        private string() {
        }
    }
}
