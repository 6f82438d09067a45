package com.instacart.shopper.picking.bagscan.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for bag scan screens. All of them share the 0x7f08 prefix.
     */
    public static final class drawable {
        public static int bag_code = 0x7f0800c4;

        public static int bag_code_split_order = 0x7f0800c5;

        public static int bag_id = 0x7f0800c6;

        public static int bag_number = 0x7f0800c9;

        public static int ic_ds_check = 0x7f0804cd;

        public static int ic_green_checkmark = 0x7f0804dd;

        public static int lmd_bag_barcode = 0x7f0805de;

        private drawable() {
        }

        public static int ic_illo_bag_basket = 0x7f080912;
        public static int ic_illo_picking_force_marks = 0x7f080911;
    }

    /**
     * View IDs for the bag scan screens. Several screens use a parallel set of nav, bottom_card,
     * next_button and recycler_view IDs. For example, bag_scan_intro_* runs from 0x7f0a0105 to
     * 0x7f0a0108. Look each ID up by its own field, never by offset from a sibling.
     */
    public static final class id {
        public static int bag_scan_intro_bottom_card = 0x7f0a0105;

        public static int bag_scan_intro_nav = 0x7f0a0106;

        public static int bag_scan_intro_next_button = 0x7f0a0107;

        public static int bag_scan_intro_recycler_view = 0x7f0a0108;

        public static int find_bags_recycler_view = 0x7f0a048e;

        public static int find_bags_top_navigation_layout = 0x7f0a048f;

        public static int force_mark_bags_bottom_card = 0x7f0a04bb;

        public static int force_mark_bags_nav = 0x7f0a04bc;

        public static int force_mark_bags_next_button = 0x7f0a04bd;

        public static int force_mark_bags_recycler_view = 0x7f0a04be;

        public static int header_image = 0x7f0a051b;

        public static int missing_bags_bottom_card = 0x7f0a08d3;

        public static int missing_bags_nav = 0x7f0a08d4;

        public static int missing_bags_next_button = 0x7f0a08d5;

        public static int missing_bags_recycler_view = 0x7f0a08d6;

        /**
         * The pickup_instructions_* IDs all belong to the pickup_instructions_model layout rows. Each
         * one is a separate ID, so renaming one view does not move the others.
         */
        public static int pickup_instructions_card_holder = 0x7f0a09ed;

        public static int pickup_instructions_detail_rv = 0x7f0a09ee;

        public static int pickup_instructions_divider = 0x7f0a09ef;

        public static int pickup_instructions_iv = 0x7f0a09f0;

        public static int pickup_instructions_overview_row = 0x7f0a09f1;

        public static int pickup_instructions_read_more_row = 0x7f0a09f2;

        public static int pickup_instructions_section = 0x7f0a09f3;

        public static int report_missing_bags_action_button = 0x7f0a0a84;

        public static int report_missing_bags_action_row_subtitle = 0x7f0a0a85;

        public static int report_missing_bags_action_row_title = 0x7f0a0a86;

        public static int report_missing_bags_disabled_layer = 0x7f0a0a87;

        public static int report_missing_bags_secondary_action_button = 0x7f0a0a88;

        private id() {
        }

        public static int lookupPackageCarrier = 0x7f0a0e45;
        public static int printLabel = 0x7f0a0e44;
        public static int printTote = 0x7f0a0e43;
    }

    /**
     * Layout IDs for bag scan. They share the 0x7f0d prefix and are not final constants.
     */
    public static final class layout {
        public static int activity_bag_scan_intro = 0x7f0d0028;

        public static int activity_find_bags = 0x7f0d0046;

        public static int activity_force_mark_bags = 0x7f0d0048;

        public static int activity_report_missing_bags = 0x7f0d007f;

        public static int header_image_row = 0x7f0d01ba;

        public static int header_lottie_row = 0x7f0d01bb;

        public static int pickup_instructions_model = 0x7f0d02f4;

        public static int report_missing_bags_action_row = 0x7f0d0313;

        private layout() {
        }
    }

    /**
     * Plural resource IDs. Resolve them with a quantity, for example getQuantityString, not as plain
     * strings.
     */
    public static final class plurals {
        public static int force_marks_error_bag_count = 0x7f110013;

        public static int missing_bags_count_error = 0x7f11003a;

        public static int scan_bags_num_labels = 0x7f11004c;

        public static int scan_bags_total_bag_count = 0x7f11004d;

        private plurals() {
        }
    }

    /**
     * Raw resource ID. Open it as a raw resource, not as a string.
     */
    public static final class raw {
        public static int bag_preparation = 0x7f120000;

        private raw() {
        }
    }

    /**
     * String IDs for bag scan. The fields are not final, so they cannot be switch case labels.
     */
    public static final class string {
        public static int bag_staging_title = 0x7f13014e;

        public static int find_bag_header_title = 0x7f13047f;

        public static int find_bags_additional_instruction = 0x7f130480;

        public static int find_bags_bulleted_2_arg = 0x7f130481;

        public static int find_bags_connect_id = 0x7f130482;

        public static int find_bags_contact_shopper = 0x7f130483;

        public static int find_bags_contact_shopper_failed = 0x7f130484;

        public static int find_bags_lmd_received = 0x7f130485;

        public static int find_bags_picking_up_for = 0x7f130486;

        public static int find_bags_split_order = 0x7f130487;

        public static int find_bags_wait_message = 0x7f130488;

        public static int find_bags_wait_message_order_split = 0x7f130489;

        public static int find_bags_wait_title = 0x7f13048a;

        public static int find_bags_wait_title_order_split = 0x7f13048b;

        /**
         * The force_mark* IDs run consecutively from 0x7f1304b5 to 0x7f1304c7, which is 19 entries (0x12
         * apart). They follow name order, so compare them by field, never by arithmetic.
         */
        public static int force_mark_bag_location_confirm_button = 0x7f1304b5;

        public static int force_mark_bag_location_item_label = 0x7f1304b6;

        public static int force_mark_bag_location_prompt = 0x7f1304b7;

        public static int force_mark_bag_location_title = 0x7f1304b8;

        public static int force_marks_bag_code = 0x7f1304b9;

        public static int force_marks_bag_id = 0x7f1304ba;

        public static int force_marks_bag_id_header = 0x7f1304bb;

        public static int force_marks_bag_number_header = 0x7f1304bc;

        public static int force_marks_bag_number_input_end_text = 0x7f1304bd;

        public static int force_marks_barcode = 0x7f1304be;

        public static int force_marks_error_bag_code = 0x7f1304bf;

        public static int force_marks_error_bag_found = 0x7f1304c0;

        public static int force_marks_error_empty_bag_code = 0x7f1304c1;

        public static int force_marks_error_empty_bag_id = 0x7f1304c2;

        public static int force_marks_error_empty_bag_number = 0x7f1304c3;

        public static int force_marks_header = 0x7f1304c4;

        public static int force_marks_label_code_header = 0x7f1304c5;

        public static int force_marks_label_number_header = 0x7f1304c6;

        public static int force_marks_lmd_barcode_header = 0x7f1304c7;

        public static int intro_lmd_nav_title = 0x7f13067c;

        public static int intro_pickup_instructions = 0x7f13067d;

        public static int intro_read_more = 0x7f13067e;

        public static int intro_split_order = 0x7f130683;

        public static int intro_start_bag_pickup = 0x7f130684;

        public static int report_missing_bags_action_bag_still_missing = 0x7f130e49;

        public static int report_missing_bags_action_call_name = 0x7f130e4a;

        public static int report_missing_bags_action_check_every_area_staging_subtitle = 0x7f130e4b;

        public static int report_missing_bags_action_check_every_area_staging_title = 0x7f130e4c;

        public static int report_missing_bags_action_contact_picker_title = 0x7f130e4d;

        public static int report_missing_bags_action_contact_shift_lead_title = 0x7f130e4e;

        public static int report_missing_bags_action_contact_store = 0x7f130e4f;

        public static int report_missing_bags_action_contact_store_subtitle = 0x7f130e50;

        public static int report_missing_bags_action_contact_store_title = 0x7f130e51;

        public static int report_missing_bags_action_name = 0x7f130e52;

        public static int report_missing_bags_done = 0x7f130e53;

        public static int report_missing_bags_got_it = 0x7f130e54;

        public static int report_missing_bags_header = 0x7f130e55;

        public static int report_missing_bags_instruction_1 = 0x7f130e56;

        public static int report_missing_bags_instruction_2 = 0x7f130e57;

        public static int report_missing_bags_instruction_3 = 0x7f130e58;

        public static int report_missing_bags_scanout_enter_bags_label = 0x7f130e59;

        /**
         * The scan_bag_collection_* strings are distinct from the scan_bags_* strings, even where their
         * names read alike.
         */
        public static int scan_bag_collection_already_scanned_description = 0x7f130f12;

        public static int scan_bag_collection_already_scanned_title = 0x7f130f13;

        public static int scan_bag_collection_bag_locations = 0x7f130f14;

        public static int scan_bag_collection_cannot_scan_code = 0x7f130f15;

        public static int scan_bag_collection_close = 0x7f130f16;

        public static int scan_bag_collection_header = 0x7f130f17;

        public static int scan_bag_collection_invalid_code_description = 0x7f130f18;

        public static int scan_bag_collection_invalid_code_title = 0x7f130f19;

        public static int scan_bag_collection_wrong_location_description = 0x7f130f1a;

        public static int scan_bag_collection_wrong_location_title = 0x7f130f1b;

        public static int scan_bags_alcohol_label_reminder_text = 0x7f130f1c;

        public static int scan_bags_call_dispatch = 0x7f130f1d;

        public static int scan_bags_code = 0x7f130f1e;

        public static int scan_bags_consolidate_order = 0x7f130f1f;

        public static int scan_bags_done = 0x7f130f20;

        public static int scan_bags_header = 0x7f130f21;

        public static int scan_bags_is_bad_id = 0x7f130f22;

        /**
         * This is a separate resource from scan_bags_is_bad_index_title. Editing one leaves the other
         * unchanged.
         */
        public static int scan_bags_is_bad_index = 0x7f130f23;

        public static int scan_bags_is_bad_index_title = 0x7f130f24;

        public static int scan_bags_is_bag_already_scanned = 0x7f130f25;

        public static int scan_bags_is_bag_already_scanned_title = 0x7f130f26;

        public static int scan_bags_lmd_multiple_barcodes = 0x7f130f27;

        public static int scan_bags_missing_items_located = 0x7f130f28;

        public static int scan_bags_next = 0x7f130f29;

        public static int scan_bags_ok = 0x7f130f2a;

        public static int scan_bags_options_dashboard = 0x7f130f2b;

        public static int scan_bags_options_shoptab = 0x7f130f2c;

        public static int scan_bags_progress_text = 0x7f130f2d;

        public static int scan_bags_report_missing_bag = 0x7f130f2e;

        public static int scan_bags_unable_to_locate = 0x7f130f2f;

        public static int scan_bags_unable_to_locate_sheet_description = 0x7f130f30;

        public static int scan_bags_unable_to_locate_sheet_title = 0x7f130f31;

        public static int scan_bags_unable_to_scan = 0x7f130f32;

        public static int scan_bags_unable_to_scan_bag = 0x7f130f33;

        public static int scan_bags_wrong_order = 0x7f130f34;

        public static int scan_bags_wrong_order_title = 0x7f130f35;

        public static int scan_load_package_code = 0x7f130f5e;

        public static int scan_load_package_title = 0x7f130f5f;

        /**
         * The tote_picking_* IDs parallel unprefixed ones; for example, tote_picking_scan_bags_code
         * pairs with scan_bags_code. They are separate resources, so a text change to one does not reach
         * the other.
         */
        public static int tote_picking_find_bag_header_title = 0x7f131379;

        public static int tote_picking_force_marks_bag_code = 0x7f13137a;

        public static int tote_picking_force_marks_bag_number_header = 0x7f13137b;

        public static int tote_picking_force_marks_header = 0x7f13137c;

        public static int tote_picking_intro_start_bag_pickup = 0x7f13137d;

        public static int tote_picking_report_missing_bags_header = 0x7f13137e;

        public static int tote_picking_scan_bags_code = 0x7f13137f;

        public static int tote_picking_scan_bags_report_missing_bag = 0x7f131380;

        public static int tote_picking_scan_bags_unable_to_scan_bag = 0x7f131381;

        private string() {
        }

        public static int force_marks_bag_code_error = 0x7f131469;
        public static int force_marks_bag_code_hint = 0x7f13146c;
        public static int force_marks_bag_number_error = 0x7f13146a;
        public static int force_marks_lmd_barcode_error = 0x7f13146b;
    }
}
