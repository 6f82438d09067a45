package com.instacart.shopper.delivering.impl;

public final class R {
    private R() {
    }

    public static final class dimen {
        /**
         * Not final, so readers take the value at run time instead of inlining it.
         */
        public static int map_meta_add_padding = 0x7f07041d;

        private dimen() {
        }
    }

    /**
     * Ids rise in alphabetical name order but leave gaps, e.g. bg_hand_off_certified 0x7f0800d4 then
     * customer_mia_orientation 0x7f0802d3.
     */
    public static final class drawable {
        public static int bg_hand_off_certified = 0x7f0800d4;

        public static int customer_mia_orientation = 0x7f0802d3;

        public static int ic_certified_delivery_orientation = 0x7f0804b2;

        public static int ic_mmb_deliver_rest_of_batch = 0x7f0804f6;

        public static int ic_orientation_lmd_dropoff = 0x7f080508;

        public static int move_item_done_sheet_art = 0x7f08064c;

        public static int move_item_sheet_art = 0x7f08064d;

        public static int orientation_delivery_timetodeliver = 0x7f0806a2;

        public static int orientation_deliverydoor_bringtodoor = 0x7f0806a3;

        public static int orientation_group_order = 0x7f0806aa;

        public static int orientation_item_bag_stage = 0x7f0806ac;

        /**
         * Private, so no instance exists.
         */
        private drawable() {
        }
    }

    public static final class plurals {
        /**
         * The only plural id here, 0x7f110000, starts the 0x7f11 range.
         */
        public static int ad_message_x_unread = 0x7f110000;

        private plurals() {
        }
    }

    /**
     * String ids rise with the sorted field names, with gaps between some neighbours, such as
     * ad_address_copied 0x7f130036 and ad_call_x 0x7f13003c.
     */
    public static final class string {
        /**
         * Static but not final: not a compile-time constant, so it cannot be a switch case label.
         */
        public static int ad_address_copied = 0x7f130036;

        public static int ad_call_x = 0x7f13003c;

        public static int ad_customer_notified_x = 0x7f130042;

        public static int ad_delivery_instructions = 0x7f130043;

        public static int ad_empty_items_description = 0x7f130044;

        public static int ad_empty_items_title = 0x7f130045;

        public static int ad_handoff_sheet_description = 0x7f130049;

        public static int ad_handoff_sheet_title = 0x7f13004a;

        public static int ad_meet_customer = 0x7f13004d;

        /**
         * A string resource, apart from the plural ad_message_x_unread; the 0x7f13 and 0x7f11 id ranges
         * do not overlap.
         */
        public static int ad_message_x = 0x7f130053;

        public static int ad_meta_access_code = 0x7f130054;

        public static int ad_meta_add_insight = 0x7f130055;

        public static int ad_meta_floor = 0x7f130056;

        public static int ad_meta_floor_unit = 0x7f130057;

        public static int ad_meta_unit = 0x7f130058;

        public static int ad_move_item_done_sheet_description = 0x7f130059;

        public static int ad_move_item_done_sheet_primary_btn = 0x7f13005a;

        public static int ad_move_item_done_sheet_title = 0x7f13005b;

        public static int ad_move_item_sheet_description = 0x7f13005c;

        public static int ad_move_item_sheet_primary_btn = 0x7f13005d;

        public static int ad_move_item_sheet_title = 0x7f13005e;

        public static int ad_permissions_grantLocation = 0x7f13005f;

        public static int ad_screen_title = 0x7f130060;

        public static int ad_turn_on_location_permission = 0x7f130067;

        public static int ad_unable_to_sign = 0x7f130068;

        public static int ad_undeliverable_button = 0x7f13006e;

        public static int ad_undeliverable_customer_unavailable = 0x7f13006f;

        public static int ad_undeliverable_dispatcher_canceled = 0x7f130070;

        public static int ad_undeliverable_route_issues = 0x7f130071;

        public static int ad_undeliverable_select_reason = 0x7f130072;

        public static int ad_undeliverable_shift_ending = 0x7f130073;

        public static int ad_waiting_signature = 0x7f130074;

        public static int approved_mia_sent_failed = 0x7f1300e6;

        public static int gift_for = 0x7f1304f3;

        /**
         * Sorting is case-sensitive: is_deliverOrder (0x7f13076d) comes before is_delivering_gift_to
         * (0x7f13076f) because uppercase O sorts ahead of lowercase i.
         */
        public static int is_deliverOrder_confirmArrival = 0x7f13076d;

        public static int is_delivering_gift_to = 0x7f13076f;

        public static int is_got_it = 0x7f1307bb;

        public static int is_orientation_mmb_delivery_subtitle = 0x7f13087c;

        public static int is_orientation_mmb_delivery_title = 0x7f13087d;

        public static int orientation_bag_stage_description = 0x7f130c9e;

        public static int orientation_bag_stage_title = 0x7f130c9f;

        public static int orientation_certifiedDelivery_description = 0x7f130caa;

        public static int orientation_certifiedDelivery_title = 0x7f130cab;

        public static int orientation_customerMia_description = 0x7f130cbb;

        public static int orientation_customerMia_title = 0x7f130cbc;

        public static int orientation_deliveryDoorStep_description = 0x7f130cbd;

        public static int orientation_deliveryDoorStep_title = 0x7f130cbe;

        public static int orientation_lmd_drop_off_subtitle = 0x7f130ccd;

        public static int orientation_lmd_drop_off_title = 0x7f130cce;

        /**
         * orientation_ names sort before orientations_ because the underscore precedes s, hence
         * 0x7f130cce then 0x7f130cf6.
         */
        public static int orientations_close = 0x7f130cf6;

        public static int orientations_delivering_description = 0x7f130cf7;

        public static int orientations_delivering_title = 0x7f130cf8;

        public static int orientations_group_order_description = 0x7f130cf9;

        public static int orientations_group_order_title = 0x7f130cfa;

        public static int slider_text = 0x7f13102e;

        public static int smart_geocode_navigation_sheet_description = 0x7f13102f;

        public static int smart_geocode_navigation_sheet_primary_action = 0x7f131030;

        public static int smart_geocode_navigation_sheet_title = 0x7f131031;

        public static int text_items = 0x7f1312a7;

        public static int unread_conversations_warning_cta = 0x7f1313c6;

        public static int unread_conversations_warning_description = 0x7f1313c7;

        public static int unread_conversations_warning_title = 0x7f1313c8;

        private string() {
        }
    }
}
