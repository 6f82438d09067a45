package com.instacart.shopper.picking.item.quantify.multiscan;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for the multiscan screens. The fields are not final.
     */
    public static final class drawable {
        public static int orientation_scannable_item_weight = 2131232439;

        private drawable() {
        }
    }

    /**
     * View IDs used by the multiscan layouts. Their names carry no quantify_ prefix, so they can
     * collide by name with IDs elsewhere.
     */
    public static final class id {
        public static int addPackage = 2131361939;

        public static int footer = 2131362988;

        public static int general_msg = 2131363046;

        public static int quantity_found_label = 2131364430;

        public static int quantity_input = 2131364432;

        public static int recycler = 2131364452;

        public static int scanned_quantity = 2131364644;

        public static int scanned_weight = 2131364645;

        public static int scroll_container = 2131364665;

        public static int submit = 2131364921;

        public static int toolbar = 2131365108;

        public static int unit_price_input = 2131365229;

        public static int unit_price_label = 2131365230;

        public static int weight_group = 2131365374;

        public static int weight_input = 2131365376;

        public static int weight_label = 2131365377;

        private id() {
        }
    }

    /**
     * Layout resource IDs for the three multiscan screens.
     */
    public static final class layout {
        public static int activity_multi_scan_packages = 2131558507;

        public static int activity_multiscan_input = 2131558508;

        public static int activity_multiscan_quantity_input = 2131558509;

        private layout() {
        }
    }

    /**
     * Plural resource IDs. Read them with Resources.getQuantityString, passing the count so the
     * matching form is chosen.
     */
    public static final class plurals {
        public static int num_items = 2131820604;

        public static int num_packages = 2131820605;

        private plurals() {
        }
    }

    /**
     * String resource IDs for the multiscan screens. They are non-final, so they cannot serve as
     * switch case labels.
     */
    public static final class string {
        public static int add_items = 2131951742;

        public static int add_weight = 2131951753;

        public static int back_confirmation_title = 2131951897;

        public static int bold_text = 2131952028;

        public static int confirm = 2131952257;

        public static int confirm_packages = 2131952269;

        public static int confirm_weight = 2131952272;

        public static int customer_requested_items = 2131952404;

        public static int customer_requested_weight = 2131952405;

        public static int fms_add_another_package = 2131952806;

        public static int fms_quantity_found = 2131952807;

        public static int fms_weight_high = 2131952808;

        public static int group_with_index = 2131952898;

        public static int leave_page = 2131954304;

        public static int less_items_required = 2131954306;

        public static int less_weight_required = 2131954307;

        public static int more_than_ordered_amount = 2131954685;

        public static int multiscan_input_title = 2131954759;

        public static int net_weight = 2131954766;

        public static int of_total_quantity = 2131954815;

        public static int of_total_weight = 2131954816;

        /**
         * Same value as impl R$string.orientation_gotIt, 2131954887, so both point to the same string.
         */
        public static int orientation_gotIt = 2131954887;

        public static int orientation_scannableItemWeight_description = 2131954914;

        public static int orientation_scannableItemWeight_title = 2131954915;

        public static int over_budget = 2131954943;

        public static int over_items = 2131954944;

        public static int over_weight = 2131954945;

        public static int per_unit = 2131955024;

        public static int please_remove_items = 2131955099;

        public static int price_low = 2131955128;

        public static int remove_confirmation_description = 2131955247;

        public static int remove_confirmation_title = 2131955248;

        public static int remove_items = 2131955250;

        public static int remove_package = 2131955251;

        public static int remove_weight = 2131955253;

        public static int reset_confirmation_description = 2131955307;

        public static int reset_confirmation_title = 2131955308;

        public static int scanned_weight_format = 2131955573;

        public static int start_over = 2131955786;

        public static int total_price_description = 2131956598;

        public static int total_price_secondary = 2131956599;

        public static int total_price_title = 2131956600;

        public static int unit_price = 2131956673;

        public static int weight_found = 2131956753;

        public static int weight_low = 2131956755;

        public static int weight_with_unit = 2131956756;

        private string() {
        }

        public static int oia_action_back_leave = 0x7f13148b;
        public static int oia_action_back_stay = 0x7f13148a;
        public static int oia_action_back_toast = 0x7f131489;
        public static int oia_multi_scan_packages_submit_error_ok = 0x7f13148c;
    }
}
