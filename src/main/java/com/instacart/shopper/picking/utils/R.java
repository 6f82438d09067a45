package com.instacart.shopper.picking.utils;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs, not ARGB values. Resolve them with ContextCompat.getColor before drawing.
     */
    public static final class color {
        private color() {
        }

        public static int lemon_40 = 2131100085;

        public static int mint_50 = 2131100746;
    }

    /**
     * Drawable resource IDs. Load them through ContextCompat.getDrawable rather than treating them as
     * images.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int border_gray_sides_bg_white = 2131230950;

        public static int divider_spacing = 2131231465;

        public static int ic_carrot = 2131231919;

        public static int ic_ds_flashing = 2131231950;

        public static int missing_item = 2131232329;

        public static int picking_item_image_placeholder = 2131232460;
    }

    /**
     * String resource IDs shared across picking screens. Each value is an identifier to pass to
     * getString, never display text itself. The fields are static but not final, so they are not
     * compile-time constants: they cannot be switch case labels, and callers read the current value at
     * run time. The private constructor keeps the class from being instantiated.
     */
    public static final class string {
        private string() {
        }

        public static int and_separator = 2131951808;

        public static int button_skip = 2131952059;

        public static int cant_find_replacement = 2131952121;

        public static int comma_and_separator = 2131952228;

        public static int customer_cap = 2131952371;

        public static int date_not_valid = 2131952413;

        public static int dob_in_future = 2131952512;

        public static int dob_not_of_age = 2131952513;

        public static int esl_flashing_title = 2131952681;

        public static int esl_non_flashing_title = 2131952682;

        public static int format_at_or_before = 2131952840;

        public static int format_due = 2131952844;

        public static int is_checkout_psCardPaymentCredit_hint1 = 2131953447;

        public static int is_checkout_psCardPaymentCredit_title = 2131953448;

        public static int is_checkout_psCardPaymentDebit_hint1 = 2131953449;

        public static int is_checkout_psCardPaymentDebit_title = 2131953450;

        public static int is_checkout_psCardPaymentVirtualCredit_title = 2131953451;

        public static int is_checkout_psCardPaymentVirtualDebit_title = 2131953452;

        public static int is_checkout_psCardPayment_btnWaiting = 2131953454;

        public static int is_checkout_psCardPayment_btnWaitingFailure = 2131953455;

        public static int is_checkout_psCardPlu_headerTitle = 2131953456;

        public static int is_confirm = 2131953472;

        public static int is_continue = 2131953482;

        public static int is_customer = 2131953506;

        public static int is_orderChangeNotification_customerFirstNameNotified = 2131953717;

        public static int is_orderChangeNotification_customerNotified = 2131953718;

        public static int is_orderChangeNotification_refund = 2131953719;

        public static int is_orderChangeNotification_replaced = 2131953720;

        public static int is_orderChangeNotification_requestFulfilled = 2131953721;

        public static int is_payment_instructions = 2131953868;

        public static int is_picking_store_pickupdesk = 2131953881;

        public static int is_submit = 2131954128;

        public static int is_text_formatPrice_variablePriceEach = 2131954146;

        public static int is_text_perWeight_full = 2131954152;

        public static int itemDetail_refund_item = 2131954182;

        public static int item_attribute_gluten_free = 2131954212;

        public static int item_attribute_kosher = 2131954213;

        public static int item_attribute_organic = 2131954214;

        public static int item_attribute_vegan = 2131954215;

        public static int license_expiry_not_of_age = 2131954314;

        public static int orderChangeNotification_initial_partial_replaced = 2131954827;

        public static int orderChangeNotification_partial_found_update = 2131954828;

        public static int orderChangeNotification_partial_found_update_mb = 2131954829;

        public static int orderChangeNotification_partial_order_refund = 2131954830;

        public static int orderChangeNotification_partial_replacement_update = 2131954831;

        public static int orderChangeNotification_partial_replacement_update_mb = 2131954832;

        public static int prescription_pickup_title = 2131955120;

        public static int requesting_esl_flash_title = 2131955294;

        public static int runner_bag_pick_up = 2131955380;

        public static int runner_customer_approaching = 2131955381;

        public static int runner_driver_is_approaching = 2131955382;

        public static int sl_customer = 2131955710;

        public static int sl_customer_s_order = 2131955711;

        public static int sl_format_more_than_requested = 2131955736;

        public static int sl_format_partial_quantity = 2131955737;

        public static int sl_num_orders = 2131955739;

        public static int sl_text_added_by_you = 2131955749;

        public static int sl_text_found = 2131955750;

        public static int sl_text_found_with_amount = 2131955751;

        public static int sl_text_refunded = 2131955752;

        public static int sl_text_replaced = 2131955753;

        public static int sl_text_special_request_found = 2131955754;

        public static int sl_text_to_be_shopped = 2131955755;

        public static int sourced_image_sheet_button_text = 2131955770;

        public static int sourced_image_sheet_subtitle = 2131955771;

        public static int sourced_image_sheet_title = 2131955772;

        /**
         * Each tab title has a plain entry and a _with_count entry. Pick the entry that matches whether
         * a count is shown.
         */
        public static int tab_title_done = 2131956243;

        public static int tab_title_done_with_count = 2131956244;

        public static int tab_title_in_review = 2131956245;

        public static int tab_title_in_review_with_count = 2131956246;

        public static int tab_title_todo = 2131956247;

        public static int tab_title_todo_with_count = 2131956248;

        public static int text_asap = 2131956289;

        public static int text_customers_order = 2131956347;

        public static int text_info = 2131956380;

        public static int text_item_found = 2131956384;

        public static int text_item_found_mbi = 2131956385;

        public static int text_item_found_mbi_description = 2131956386;

        public static int text_item_replaced_mbi = 2131956389;

        public static int text_item_will_be_shopped_later = 2131956390;

        public static int text_shop_item_later = 2131956497;

        public static int text_special_requests = 2131956504;

        public static int text_unknown_display_group = 2131956527;

        public static int text_visit_help_center = 2131956540;

        public static int thanks_for_taking_sourced_images = 2131956549;

        public static int turn_on_flash_error_message = 2131956655;

        public static int view_all = 2131956709;
    }
}
