package com.instacart.shopper.store.status.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs. The fields are not final, so they are not compile-time constants and
     * cannot be used as switch case labels.
     */
    public static final class drawable {
        public static int bag_location_id_background = 2131230920;

        public static int is_avatar_default_gray = 2131232107;

        public static int is_clock_gray = 2131232129;

        public static int no_issues = 2131232376;

        public static int progress_bar_background = 2131232467;

        public static int store_status_delivery_details_cancel_order_information_illustration = 2131232706;

        public static int tags_rounded_corners = 2131232869;

        private drawable() {
        }
    }

    /**
     * View IDs for this module's layouts. The fields are not final, so they are not compile-time
     * constants. They cannot label switch cases or fill annotation values. Read the field rather than
     * copying its number into code.
     */
    public static final class id {
        public static int bag_count = 2131362052;

        public static int bags_info = 2131362065;

        public static int bags_locations = 2131362066;

        public static int bags_locations_bottom_divider = 2131362067;

        public static int bags_locations_top_divider = 2131362068;

        public static int call = 2131362208;

        public static int cancel_order_button = 2131362252;

        public static int content = 2131362577;

        public static int customer_details = 2131362623;

        public static int delivery = 2131362668;

        public static int delivery_state_tag = 2131362669;

        public static int device_assignment_button = 2131362689;

        /**
         * footer_1_* and footer_2_* are two parallel sets with the same suffixes, so an ID added to one
         * set needs a counterpart in the other.
         */
        public static int footer_1_barrier = 2131362989;

        public static int footer_1_info_icon = 2131362990;

        public static int footer_1_left = 2131362991;

        public static int footer_1_right = 2131362992;

        public static int footer_2_barrier = 2131362993;

        public static int footer_2_info_icon = 2131362994;

        public static int footer_2_left = 2131362995;

        public static int footer_2_right = 2131362996;

        public static int footer_container = 2131363000;

        public static int handoff_slider = 2131363089;

        public static int info = 2131363259;

        public static int is_delivery_status_bagsItemsCode = 2131363500;

        public static int is_delivery_status_customer_name = 2131363501;

        public static int is_delivery_status_deliveryAlcoholTag = 2131363502;

        public static int is_delivery_status_deliveryIssueTag = 2131363503;

        public static int is_delivery_status_deliveryStateTag = 2131363504;

        public static int is_delivery_status_delivery_time = 2131363505;

        public static int is_delivery_status_shopper_action = 2131363506;

        public static int is_delivery_status_shopper_details = 2131363507;

        public static int is_delivery_status_shopper_separator = 2131363508;

        public static int issue = 2131363791;

        public static int items_info = 2131363827;

        public static int items_info_bottom_divider = 2131363828;

        public static int label_1 = 2131363844;

        public static int label_2 = 2131363845;

        public static int label_3 = 2131363846;

        public static int label_4 = 2131363847;

        public static int loading = 2131363946;

        public static int location_id = 2131363963;

        public static int location_ids = 2131363964;

        public static int location_name = 2131363966;

        public static int markers = 2131363997;

        public static int markers_container = 2131363998;

        public static int orders = 2131364234;

        public static int orders_container = 2131364235;

        public static int pills = 2131364340;

        public static int progress_bar = 2131364387;

        public static int scroll_view = 2131364666;

        public static int sheet_compose = 2131364747;

        public static int shopper = 2131364798;

        public static int shopper_details = 2131364800;

        public static int statuses = 2131364883;

        public static int swipe_refresh = 2131364936;

        public static int tab_layout = 2131364942;

        public static int tag_barrier = 2131364948;

        public static int text_container = 2131365010;

        public static int title = 2131365069;

        public static int top_nav = 2131365126;

        public static int view_pager = 2131365273;

        /**
         * Private so this holder is never instantiated; only its static fields are read.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs for this module's activities, fragments and epoxy items. The fields are not
     * final, so they cannot serve as switch labels or annotation values. Refer to them by field, not
     * by number.
     */
    public static final class layout {
        public static int activity_delivery_status_details = 2131558458;

        public static int activity_delivery_status_list = 2131558459;

        public static int activity_issues = 2131558491;

        public static int activity_order_details = 2131558511;

        public static int activity_orders_container = 2131558513;

        public static int epoxy_bag_info = 2131558787;

        public static int epoxy_bag_location_id = 2131558788;

        public static int epoxy_bag_locations = 2131558789;

        public static int epoxy_customer_info = 2131558793;

        public static int epoxy_driver = 2131558794;

        public static int epoxy_info = 2131558799;

        public static int epoxy_issue = 2131558800;

        public static int epoxy_no_content = 2131558802;

        public static int epoxy_order = 2131558803;

        public static int epoxy_shopper = 2131558809;

        public static int fragment_delivery_status_category = 2131558822;

        public static int fragment_issues_list = 2131558826;

        public static int fragment_orders = 2131558828;

        public static int fragment_orders_list = 2131558829;

        public static int item_delivery_status = 2131558982;

        private layout() {
        }
    }

    /**
     * Plural resource ID; resolve it with a quantity so the count selects the matching wording.
     */
    public static final class plurals {
        public static int formatted_bag_count = 2131820564;

        private plurals() {
        }
    }

    /**
     * String resource IDs. The fields are not final, so they are not compile-time constants. Switch
     * statements over them need if/else chains instead, and code should reference the field rather
     * than its numeric value.
     */
    public static final class string {
        public static int active_tab = 2131951668;

        public static int alerts = 2131951802;

        public static int archived_tab = 2131951849;

        public static int is_bullet_separator = 2131953399;

        public static int is_deliveries_status_list_title = 2131953518;

        /**
         * The is_deliveryStatus_* entries form one group of status labels, and the is_deliveryVerb_*
         * entries that follow form another. Keep new entries within the matching group's prefix.
         */
        public static int is_deliveryStatus_alcoholic = 2131953520;

        public static int is_deliveryStatus_bagging = 2131953521;

        public static int is_deliveryStatus_checkout = 2131953522;

        public static int is_deliveryStatus_completed = 2131953523;

        public static int is_deliveryStatus_completed_at = 2131953524;

        public static int is_deliveryStatus_gettingBags = 2131953525;

        public static int is_deliveryStatus_handingOff = 2131953526;

        public static int is_deliveryStatus_noRunner = 2131953527;

        public static int is_deliveryStatus_notAccepted = 2131953528;

        public static int is_deliveryStatus_picking = 2131953529;

        public static int is_deliveryStatus_staged = 2131953530;

        public static int is_deliveryVerb_assignedTo = 2131953531;

        public static int is_deliveryVerb_handoffBy = 2131953532;

        public static int is_deliveryVerb_stagedBy = 2131953533;

        public static int is_storeStatusCategory_upcomingButton = 2131954122;

        public static int is_text_and_brackets = 2131954142;

        public static int is_you = 2131954176;

        public static int keep_up_the_great_work = 2131954278;

        public static int no_alerts = 2131954779;

        public static int order_due_by = 2131954833;

        public static int order_status_error_message = 2131954837;

        public static int order_status_error_title = 2131954838;

        public static int orders = 2131954841;

        public static int shopper_estimated_time_to_complete_info_sheet_close_action = 2131955690;

        public static int shopper_estimated_time_to_complete_info_sheet_content = 2131955691;

        public static int shopper_estimated_time_to_complete_info_sheet_title = 2131955692;

        public static int store_status_cancel_order_toast_confirmation = 2131955807;

        public static int store_status_delivery_details_cancel_order = 2131955808;

        public static int store_status_delivery_details_cancel_order_confirmation_confirm_action = 2131955809;

        public static int store_status_delivery_details_cancel_order_confirmation_description = 2131955810;

        public static int store_status_delivery_details_cancel_order_confirmation_title = 2131955811;

        public static int store_status_delivery_details_cancel_order_information_close_action = 2131955812;

        public static int store_status_delivery_details_cancel_order_information_description = 2131955813;

        public static int store_status_delivery_details_cancel_order_information_title = 2131955814;

        public static int unknown_due = 2131956677;

        /**
         * Private so this holder is never instantiated.
         */
        private string() {
        }
    }

    /**
     * Style resource ID; not final, so not a compile-time constant.
     */
    public static final class style {
        public static int ISStatusTag = 2132017748;

        private style() {
        }
    }
}
