package com.instacart.shopper.shopping.list.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable resource IDs for this module. They are non-final, so they cannot be used as switch case
     * labels.
     */
    public static final class drawable {
        public static int add_on_item_illustration = 2131230900;
        public static int contact_care_illustration = 2131231061;
        public static int customer_picking_instructions_image = 2131231444;
        public static int is_error_unreadmsg = 2131232139;
        public static int is_order_changes = 2131232166;
        public static int temp_sorting_cooler_bag = 2131232870;

        private drawable() {
        }
    }

    /**
     * View IDs used with findViewById. An ID alone does not show which layout declares the view.
     */
    public static final class id {
        public static int add_item_within_shopping_info_row = 2131361941;
        public static int batchEarningsUpdate_dismiss = 2131362085;
        public static int batchEarningsUpdate_header = 2131362086;
        public static int batchEarningsUpdate_heavyPay = 2131362087;
        public static int batchEarningsUpdate_items = 2131362088;
        public static int batchEarningsUpdate_payment = 2131362089;
        public static int menu_chat = 2131364029;
        public static int menu_info = 2131364032;
        public static int more_time_info_row = 2131364073;
        public static int more_tip_info_row = 2131364074;
        public static int overflow_sheet_container = 2131364273;
        public static int sl_timer_container = 2131364821;
        public static int sl_timer_divider = 2131364822;
        public static int sl_timer_row = 2131364823;
        /**
         * A generic name like title can appear in several layouts. findViewById returns the first
         * match in whichever hierarchy it searches.
         */
        public static int title = 2131365069;
        public static int top_image_view = 2131365125;

        private id() {
        }
    }

    /**
     * Layout resource IDs, inflated with LayoutInflater. They are non-final, so they cannot be used as
     * switch case labels.
     */
    public static final class layout {
        public static int add_on_item_sheet = 2131558568;
        public static int shopping_list_sheet_batch_earnings_update = 2131559233;
        public static int shopping_list_timer_view = 2131559234;

        private layout() {
        }
    }

    /**
     * Menu resource ID, inflated with MenuInflater rather than LayoutInflater.
     */
    public static final class menu {
        public static int menu_shopping_list = 2131689485;

        private menu() {
        }
    }

    public static final class plurals {
        /**
         * Plural resource. Resolve it with getQuantityString and a count. getString does not pick the
         * quantity form.
         */
        public static int lce_todo_title = 2131820599;

        private plurals() {
        }
    }

    /**
     * String resource IDs for this module. Some names repeat in the sibling shopping list R$string and
     * share the same int values.
     */
    public static final class string {
        public static int add_on_item_sheet_row_one = 2131951745;
        public static int add_on_item_sheet_row_three = 2131951746;
        public static int add_on_item_sheet_row_two = 2131951747;
        public static int add_on_item_sheet_title = 2131951748;
        public static int all_orders = 2131951803;
        public static int batchEarningsUpdate_continueShopping = 2131951974;
        public static int batchEarningsUpdate_earningsBatchEarningsBreakdown = 2131951975;
        public static int batchEarningsUpdate_estimatedEarnings = 2131951976;
        public static int batchEarningsUpdate_itemsAndUnits = 2131951977;
        public static int batchEarningsUpdate_no = 2131951978;
        public static int button_add_new_item = 2131952039;
        public static int button_add_new_item_for_customer = 2131952040;
        public static int button_checkout_order = 2131952045;
        public static int button_review_changes = 2131952055;
        public static int cancelOrder_cancelCustomersOrder = 2131952103;
        public static int communication_locale_sheet_description = 2131952248;
        public static int communication_locale_sheet_multi_batch_title = 2131952249;
        public static int communication_locale_sheet_single_batch_title = 2131952250;
        public static int contact_care_info_sheet_button = 2131952292;
        public static int contact_care_info_sheet_description = 2131952293;
        public static int contact_care_info_sheet_title = 2131952294;
        public static int critical_item_badge_label = 2131952368;
        public static int is_batchPick_addItemToWhichOrder = 2131953380;
        /**
         * Rx header descriptions are split by single versus multi batch, prescription count and
         * customer count. Each variant is its own resource, so the caller picks the one that matches.
         */
        public static int is_batchPicking_rx_header_multi_batch_description_v2 = 2131953381;
        public static int is_batchPicking_rx_header_multi_customer_info_description_v2 = 2131953382;
        public static int is_batchPicking_rx_header_single_batch_multi_prescriptions_description_v2 = 2131953383;
        public static int is_batchPicking_rx_header_single_batch_single_prescription_description_v2 = 2131953384;
        public static int is_batchPicking_rx_header_single_customer_info_description_v2 = 2131953385;
        public static int is_batchPicking_rx_header_title = 2131953386;
        public static int is_batchPicking_shopperResponse_error_dialogDesc = 2131953387;
        public static int is_batchPicking_shopperResponse_error_dialogTitle = 2131953388;
        public static int is_batchPicking_unreadCustmrMsg_error_dialogDesc = 2131953389;
        public static int is_batchPicking_unreadCustmrMsg_error_dialogTitle = 2131953390;
        public static int is_batchpick_mixedcart_header_text = 2131953393;
        public static int is_bypass_informational_header_how_it_works = 2131953410;
        public static int is_got_it = 2131953595;
        public static int is_picking_pickupBarcode_label = 2131953880;
        public static int is_pickup_id = 2131953884;
        public static int is_shoppingWarehouseLocation_dialogConfirm = 2131954079;
        public static int is_shoppingWarehouseLocation_dialogSubtitle = 2131954080;
        public static int is_shoppingWarehouseLocation_dialogTitle = 2131954081;
        public static int item_change_different_replacement_requested = 2131954216;
        public static int item_change_refund_requested = 2131954217;
        public static int item_change_replacement_requested = 2131954218;
        public static int lce_inReview_message = 2131954296;
        public static int lce_inReview_title = 2131954297;
        /**
         * The matching to-do title is in R$plurals and needs a count, while this message is a plain
         * string.
         */
        public static int lce_todo_message = 2131954298;
        public static int learn_more_add_on_tooltip = 2131954300;
        public static int mins_added = 2131954678;
        public static int no_connection_message = 2131954783;
        public static int orientation_bag_temperature_sorting_description = 2131954848;
        public static int orientation_bag_temperature_sorting_title = 2131954849;
        public static int pending_items_coachmark_message = 2131955021;
        public static int pending_items_learn_more_content_description = 2131955022;
        public static int pending_items_synch_message = 2131955023;
        public static int picking_instructions_from = 2131955057;
        public static int picking_instructions_how_to_prepare = 2131955058;
        public static int replacement_timer_bottom_sheet_description = 2131955259;
        public static int replacement_timer_bottom_sheet_title = 2131955260;
        public static int replacement_timer_button_text = 2131955261;
        public static int replacement_timer_up_notification_message = 2131955264;
        public static int replacement_timer_up_notification_title = 2131955265;
        /**
         * The v3 title is a separate resource from replacement_timer_bottom_sheet_title, so editing
         * one text leaves the other as it was.
         */
        public static int replacement_timer_v3_bottom_sheet_title = 2131955266;
        public static int shopping_list_fetch_order_items_error_label = 2131955696;
        public static int sl_add_new_items_subtitle = 2131955706;
        public static int sl_add_new_items_title = 2131955707;
        public static int sl_cancel_multi_batch_delivery_subtitle = 2131955708;
        public static int sl_cancel_multi_batch_delivery_title = 2131955709;
        public static int sl_goal_string = 2131955738;
        public static int sl_order_changes_refund = 2131955740;
        public static int sl_order_changes_remove_replacement = 2131955741;
        public static int sl_order_changes_replacement = 2131955742;
        public static int sl_pickup_barcode_id_label = 2131955743;
        /**
         * Same values as the sl_pickup_barcode fields in the sibling package's R$string, so both
         * classes resolve to one set of strings.
         */
        public static int sl_pickup_barcode_multi_batch_subtitle = 2131955744;
        public static int sl_pickup_barcode_single_batch_subtitle = 2131955745;
        public static int sl_pickup_barcode_title = 2131955746;
        public static int sl_timer_string = 2131955756;
        public static int sl_view_text = 2131955757;
        public static int snap_product_photos = 2131955766;
        public static int sourced_images_education_description = 2131955773;
        public static int sourced_images_education_description_with_compensation = 2131955774;
        public static int sourced_images_education_title = 2131955775;
        public static int sync_failed_due_to_backend_title = 2131956236;
        public static int text_changes = 2131956326;
        public static int text_continue = 2131956336;
        public static int text_continue_to_checkout = 2131956337;
        public static int why_do_I_have_to_wait = 2131956774;

        /**
         * Private constructor keeps this class from being instantiated; it only holds static IDs.
         */
        private string() {
        }
    }
}
