package com.instacart.shopper.automate.cyclecounts.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable IDs for the cycle count item backgrounds. The fields are non-final, so they are read at
     * run time.
     */
    public static final class drawable {
        public static int cycle_count_item_bg = 0x7f0802d5;

        public static int cycle_count_item_middle_bg = 0x7f0802d6;

        public static int cycle_count_location_collapsed_bg = 0x7f0802d7;

        private drawable() {
        }
    }

    /**
     * View IDs used by the cycle count layouts. Names such as audit_another_item and go_to_dashboard
     * also appear in R$string with other values. The enclosing class decides which resource is meant,
     * so findViewById needs the ones here.
     */
    public static final class id {
        public static int audit_another_item = 0x7f0a00dc;

        public static int content = 0x7f0a0311;

        public static int divider = 0x7f0a0395;

        public static int empty_state = 0x7f0a0426;

        public static int expirations_footer = 0x7f0a0472;

        public static int expirations_list = 0x7f0a0473;

        public static int expirations_loading = 0x7f0a0474;

        public static int expirations_submit_button = 0x7f0a0475;

        public static int footer = 0x7f0a04ac;

        public static int fulfillment_item_view = 0x7f0a04df;

        public static int go_to_dashboard = 0x7f0a04eb;

        public static int info_row = 0x7f0a05c2;

        public static int inventory_count_button = 0x7f0a064e;

        public static int inventory_count_footer = 0x7f0a064f;

        public static int inventory_count_input = 0x7f0a0650;

        public static int inventory_count_item = 0x7f0a0651;

        public static int inventory_loading = 0x7f0a0652;

        public static int inventory_remove_button = 0x7f0a0653;

        public static int inventory_remove_footer = 0x7f0a0654;

        public static int items_list_loading = 0x7f0a07f5;

        public static int items_list_nav = 0x7f0a07f6;

        public static int items_list_view = 0x7f0a07f7;

        public static int list_view = 0x7f0a0860;

        public static int loading = 0x7f0a086a;

        public static int location = 0x7f0a0879;

        public static int product = 0x7f0a0a1f;

        public static int remove_inventory_list = 0x7f0a0a7c;

        public static int remove_inventory_loading = 0x7f0a0a7d;

        public static int scan_item_step = 0x7f0a0b16;

        public static int scan_location_step = 0x7f0a0b19;

        public static int top_nav_bar = 0x7f0a0d07;

        private id() {
        }
    }

    /**
     * Layout IDs for the cycle count screens, each meant for an inflater or setContentView. The fields
     * are non-final, so they cannot label a switch case.
     */
    public static final class layout {
        public static int activity_cycle_count_help = 0x7f0d0036;

        public static int activity_cycle_count_items = 0x7f0d0037;

        public static int activity_cycle_count_report = 0x7f0d0038;

        public static int activity_expiry_confirmation = 0x7f0d0045;

        public static int activity_inventory_count = 0x7f0d0058;

        public static int activity_inventory_remove = 0x7f0d0059;

        public static int activity_item_location_verification = 0x7f0d005e;

        public static int cycle_count_product_item = 0x7f0d010b;

        public static int product_item = 0x7f0d0307;

        private layout() {
        }
    }

    /**
     * Quantity-dependent text, resolved through Resources.getQuantityString together with a count. The
     * fields are non-final, so they are not compile-time constants.
     */
    public static final class plurals {
        public static int plural_cycle_count_items = 0x7f110043;

        public static int plural_cycle_count_units = 0x7f110044;

        public static int plural_cycle_count_units_confirm = 0x7f110045;

        private plurals() {
        }
    }

    /**
     * Text IDs for the cycle count, inventory and expiry flows. The fields are static but not final,
     * so they cannot label a switch case.
     */
    public static final class string {
        public static int add_date = 0x7f130079;

        /**
         * This shares its name with R$id.audit_another_item but holds a different value. Passing it to
         * findViewById will not find the view.
         */
        public static int audit_another_item = 0x7f1300fc;

        public static int audit_complete = 0x7f1300fd;

        public static int audit_custom_item = 0x7f1300fe;

        public static int audit_in_progress_action = 0x7f1300ff;

        public static int audit_in_progress_message = 0x7f130100;

        public static int audit_in_progress_title = 0x7f130101;

        public static int audit_reason_expiration = 0x7f130102;

        public static int audit_reason_not_found = 0x7f130103;

        public static int audit_reason_produce = 0x7f130104;

        public static int back_confirm_accept = 0x7f130115;

        public static int back_confirm_cancel = 0x7f130116;

        public static int back_confirm_message = 0x7f130117;

        public static int back_confirm_title = 0x7f130118;

        /**
         * The _one and _other entries are plain strings, not a plurals resource, so choosing between
         * them by count falls to the caller.
         */
        public static int confirm_units_count_one = 0x7f13028e;

        public static int confirm_units_count_other = 0x7f13028f;

        public static int custom_audit_info = 0x7f1302f1;

        public static int expiration_date_add = 0x7f130430;

        public static int expiration_date_hint = 0x7f130431;

        public static int expiry_add_prompt = 0x7f130433;

        public static int expiry_confirmation_info = 0x7f130434;

        public static int expiry_confirmation_select_dates = 0x7f130435;

        public static int expiry_confirmation_title = 0x7f130436;

        public static int expiry_date_error_invalid = 0x7f130437;

        public static int expiry_date_error_past = 0x7f130438;

        /**
         * This is distinct from R$id.go_to_dashboard. Use this one with getString and the R$id one with
         * findViewById.
         */
        public static int go_to_dashboard = 0x7f1304f6;

        public static int help_confirm_item_is_wrong = 0x7f130536;

        public static int help_confirm_item_is_wrong_message = 0x7f130537;

        public static int help_confirm_item_not_auditable = 0x7f130538;

        public static int help_confirm_item_not_auditable_message = 0x7f130539;

        public static int help_confirm_location_empty = 0x7f13053a;

        public static int help_confirm_location_empty_message = 0x7f13053b;

        public static int help_confirm_stop_auditing_message = 0x7f13053c;

        public static int help_confirm_stop_auditing_title = 0x7f13053d;

        public static int help_continue_auditing = 0x7f13053e;

        public static int help_go_back = 0x7f13053f;

        public static int help_item_not_auditable = 0x7f130540;

        public static int help_leave_auditing = 0x7f130541;

        public static int help_location_empty = 0x7f130542;

        public static int help_stop_auditing = 0x7f130543;

        public static int help_wrong_item = 0x7f130544;

        public static int inventory_count_information = 0x7f130687;

        public static int inventory_count_invalid_units_confirm_msg = 0x7f130688;

        public static int inventory_count_invalid_units_confirm_title = 0x7f130689;

        public static int inventory_count_recount_inventory = 0x7f13068a;

        public static int inventory_count_title = 0x7f13068b;

        public static int inventory_count_total_units = 0x7f13068c;

        public static int inventory_remaining = 0x7f13068d;

        public static int inventory_remaining_instructions = 0x7f13068e;

        public static int inventory_remove_info = 0x7f13068f;

        public static int inventory_remove_title = 0x7f130690;

        public static int inventory_removed = 0x7f130691;

        public static int inventory_removed_instructions = 0x7f130692;

        public static int item_location_verification_cant_scan_item = 0x7f130a38;

        public static int item_location_verification_count_inventory = 0x7f130a39;

        public static int item_location_verification_enter_barcode_manually = 0x7f130a3a;

        public static int item_location_verification_scan_item = 0x7f130a41;

        public static int item_location_verification_scan_item_verified = 0x7f130a42;

        public static int item_location_verification_scan_location = 0x7f130a43;

        public static int item_location_verification_scan_location_verified = 0x7f130a44;

        public static int item_location_verification_title = 0x7f130a45;

        public static int items_count_one = 0x7f130a5c;

        public static int items_count_other = 0x7f130a5d;

        public static int items_list_empty_state = 0x7f130a5f;

        public static int select_item = 0x7f130f9c;

        public static int units_count_one = 0x7f1313c3;

        public static int units_count_other = 0x7f1313c4;

        private string() {
        }
    }
}
