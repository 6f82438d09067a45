package com.instacart.shopper.picking.item.details.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID for this module. The field is not final, so it cannot be used as a switch
     * case label or an annotation value.
     */
    public static final class drawable {
        public static int boh_prompt_illustration = 2131230941;

        /**
         * Private so the class is never instantiated. It only holds static IDs.
         */
        private drawable() {
        }
    }

    /**
     * String resource IDs for the item-details screens. Each value is an opaque handle to pass to
     * Resources or Context, not text. Fields are not final, so they cannot be switch case labels. The
     * numbers can change between builds, so never persist them or compare them with stored values.
     */
    public static final class string {
        public static int available_codes = 2131951891;
        public static int backup_item_unavailable = 2131951898;
        public static int boh_prompt_description = 2131952025;
        public static int boh_prompt_link = 2131952026;
        public static int boh_prompt_title = 2131952027;
        public static int choose_different_replacement = 2131952180;
        public static int choose_replacement = 2131952181;
        public static int chose_backup_by = 2131952182;
        public static int digital_scales_row_text = 2131952490;
        public static int found_this_replacement = 2131952859;
        public static int good_match = 2131952887;
        public static int item_details_barcode = 2131954219;
        public static int item_details_check_package_date = 2131954220;
        public static int item_details_just_added_item_note = 2131954221;
        public static int item_details_pharmacy = 2131954223;
        public static int item_details_prescription_post_arg_1 = 2131954224;
        public static int item_details_primary_location = 2131954225;
        public static int item_details_secondary_location = 2131954226;
        public static int item_details_size_and_price = 2131954228;
        public static int item_details_start_refund = 2131954229;
        public static int item_details_update_item = 2131954230;
        public static int item_unavailable = 2131954262;
        public static int keep_looking = 2131954277;
        public static int nearby_items_title = 2131954763;
        public static int notify_customer_item_unavailable = 2131954807;
        public static int possible_match = 2131955107;
        public static int pre_approved_by = 2131955117;
        public static int rating_protection_text = 2131955181;
        public static int refund_confirmation_sheet_title = 2131955212;
        public static int refund_replacement = 2131955230;
        public static int rx_refund_confirmation_sheet_description = 2131955383;
        public static int rx_refund_confirmation_sheet_title = 2131955384;
        public static int shelf_visualization_subtitle = 2131955650;
        public static int shelf_visualization_title = 2131955651;
        public static int spid_text_cant_find_item = 2131955780;
        public static int text_price_each = 2131956429;
        public static int text_price_per_unit = 2131956430;
        public static int text_replace_item = 2131956452;
        public static int to_be_shopped_later_status_text = 2131956589;
        public static int update_amount = 2131956682;
        public static int update_replacement = 2131956683;
        public static int update_replacement_amount = 2131956684;
        public static int view_all_codes = 2131956710;

        /**
         * Private so the class is never instantiated. It only holds static IDs.
         */
        private string() {
        }

        public static int picking_shelf_visualization = 0x7f13148d;
    }
}
