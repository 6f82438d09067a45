package com.instacart.shopper.data;

public final class R {
    private R() {
    }

    /**
     * Color resource IDs. The fields are not final, so each use reads the field at runtime instead of
     * a compile-time copy.
     */
    public static final class color {
        public static int mint_40 = 2131100745;

        private color() {
        }
    }

    /**
     * Drawable resource IDs. They are lookup keys for Resources, not pixel or color values. Being
     * non-final, they are read at runtime wherever used.
     */
    public static final class drawable {
        public static int animated_circle_loading_icon = 2131230905;
        public static int circle_loading_icon_1 = 2131230991;
        public static int circle_loading_icon_2 = 2131230992;
        public static int circle_loading_icon_3 = 2131230993;
        public static int ds_pick_to_light_disabled = 2131231663;
        public static int ds_pick_to_light_enabled = 2131231664;
        public static int ic_union = 2131232073;

        private drawable() {
        }
    }

    /**
     * Plural resources need a count, so resolve these with getQuantityString.
     * batch_type_drive_and_pick also exists in R$string under a different ID.
     */
    public static final class plurals {
        public static int batch_type_drive_and_pick = 2131820545;
        public static int batch_type_full_service = 2131820546;
        public static int is_num_bags = 2131820581;
        public static int x_hours = 2131820633;

        private plurals() {
        }
    }

    /**
     * Raw resource IDs. These files are packaged unprocessed and are opened by ID, for example with
     * openRawResource.
     */
    public static final class raw {
        public static int chat_notification_heavy = 2131886082;
        public static int chat_notification_medium = 2131886083;
        public static int sfx_add_on_notification_shopper_friendly = 2131886113;
        public static int sfx_notification = 2131886114;
        public static int sfx_timer = 2131886115;
        public static int sfx_timer_loud = 2131886116;

        private raw() {
        }
    }

    /**
     * String resource IDs. Each value must match an entry in the packaged resource table. A changed
     * number resolves to a different string or makes getString throw Resources.NotFoundException.
     */
    public static final class string {
        public static int active_orders_all = 2131951661;
        public static int active_orders_completed = 2131951662;
        public static int active_orders_delivering = 2131951663;
        public static int active_orders_running = 2131951664;
        public static int active_orders_shopping = 2131951665;
        public static int active_orders_staged = 2131951666;
        public static int active_orders_upcoming = 2131951667;
        public static int ad_age_check_description = 2131951671;
        public static int ad_age_check_error_description = 2131951672;
        public static int ad_age_check_primary_btn = 2131951673;
        public static int ad_age_check_title = 2131951674;
        public static int ad_ask_for_signature_secondary_btn = 2131951675;
        public static int ad_certified_alcohol_description = 2131951677;
        public static int ad_certified_alcohol_hint = 2131951678;
        public static int ad_certified_alcohol_primary_btn = 2131951679;
        public static int ad_certified_description = 2131951680;
        public static int ad_certified_title = 2131951681;
        public static int ad_handoff_code_description = 2131951686;
        public static int ad_handoff_code_primary_btn = 2131951687;
        public static int ad_handoff_code_title = 2131951688;
        public static int ad_location_meta_access_code = 2131951691;
        public static int ad_location_meta_floor = 2131951692;
        public static int ad_meet_customer = 2131951693;
        public static int ad_meet_customer_description = 2131951694;
        public static int ad_meet_customer_instruction_variant = 2131951695;
        public static int ad_meet_customer_instruction_variant_primary_btn = 2131951696;
        public static int ad_meet_customer_primary_btn = 2131951697;
        public static int ad_meet_customer_secondary_btn = 2131951698;
        public static int ad_signature_description = 2131951713;
        public static int ad_signature_primary_btn = 2131951714;
        public static int ad_signature_title = 2131951715;
        public static int ad_steps_returns_description = 2131951716;
        public static int ad_steps_returns_primary_btn = 2131951717;
        public static int ad_steps_returns_title = 2131951718;
        public static int ad_unattended_auto_complete_order_description = 2131951721;
        public static int ad_unattended_auto_complete_order_title = 2131951722;
        public static int ad_unattended_instruction_variant = 2131951723;
        public static int ad_unattended_instruction_variant_primary_btn = 2131951724;
        public static int ad_unattended_secondary_btn = 2131951725;
        public static int app_name = 2131951844;
        public static int australia = 2131951877;
        public static int batch_type_delivery = 2131952001;
        public static int batch_type_delivery_no_shopping = 2131952002;
        /**
         * Same name as the R$plurals entry but a different ID and type. This one resolves with
         * getString and takes no quantity.
         */
        public static int batch_type_drive_and_pick = 2131952003;
        public static int batch_type_full_service = 2131952004;
        public static int batch_type_picking_only = 2131952005;
        public static int batch_type_pickup = 2131952006;
        public static int batch_type_pickup_delivery = 2131952007;
        public static int batch_type_runner_customer = 2131952008;
        public static int batch_type_runner_driver = 2131952009;
        public static int batch_type_work_unit_tracked = 2131952010;
        public static int canada = 2131952100;
        public static int communication_locale_banner = 2131952247;
        public static int cost_unit_kg = 2131952320;
        public static int cost_unit_lb = 2131952321;
        public static int delivery_attestation_confirm = 2131952436;
        public static int delivery_attestation_title = 2131952437;
        public static int format_display_size_and_price = 2131952843;
        public static int gather_items_title = 2131952876;
        public static int gluten_free = 2131952884;
        public static int id_already_verified_description = 2131953091;
        public static int id_already_verified_title = 2131953092;
        public static int is_alcoholRefundReason_idBarcodeMissing = 2131953320;
        public static int is_alcoholRefundReason_idUnavailable = 2131953321;
        public static int is_alcoholRefundReason_idWontScan = 2131953322;
        public static int is_batchNudgeNotification_autoComplete_messagePush = 2131953347;
        public static int is_batchNudgeNotification_autoComplete_messageSheet = 2131953348;
        public static int is_batchNudgeNotification_autoComplete_title = 2131953349;
        public static int is_batchNudgeNotification_checkoutPreparation_action = 2131953350;
        public static int is_batchNudgeNotification_first_title = 2131953351;
        public static int is_batchNudgeNotification_lateDeliveryFirst_messagePush = 2131953352;
        public static int is_batchNudgeNotification_lateDeliveryFirst_messageSheet = 2131953353;
        public static int is_batchNudgeNotification_lateDeliverySecond_messagePush = 2131953354;
        public static int is_batchNudgeNotification_lateDeliverySecond_messageSheet = 2131953355;
        public static int is_batchNudgeNotification_lateDeliverySecond_title = 2131953356;
        public static int is_batchNudgeNotification_pickingFirst_messagePush = 2131953357;
        public static int is_batchNudgeNotification_pickingFirst_messageSheet = 2131953358;
        public static int is_batchNudgeNotification_pickingSecond_messagePush = 2131953359;
        public static int is_batchNudgeNotification_pickingSecond_messagePush1 = 2131953360;
        public static int is_batchNudgeNotification_pickingSecond_messageSheet = 2131953361;
        public static int is_batchNudgeNotification_pickingSecond_messageSheet1 = 2131953362;
        public static int is_batchNudgeNotification_pickingSecond_title = 2131953363;
        public static int is_batchNudgeNotification_underReview_messagePush = 2131953364;
        public static int is_batchNudgeNotification_underReview_messageSheet = 2131953365;
        public static int is_batchNudgeNotification_underReview_title = 2131953366;
        public static int is_contact_care = 2131953479;
        public static int is_identification_drivers_license = 2131953608;
        public static int is_identification_green_card = 2131953609;
        public static int is_identification_military_id = 2131953610;
        public static int is_identification_passport = 2131953611;
        public static int is_identification_state_id = 2131953613;
        public static int is_other = 2131953817;
        public static int is_preCheckoutPushMessage_payment = 2131953886;
        public static int is_preCheckoutPushMessage_payment_credit = 2131953887;
        public static int is_preCheckoutPushMessage_payment_debit = 2131953888;
        public static int is_preCheckoutPushTitle_multibatch = 2131953889;
        public static int is_receiptCheck_numberOfBags = 2131953916;
        public static int is_referral_bonusDetails = 2131953917;
        public static int is_referral_bonusTitle = 2131953918;
        public static int is_report_issue = 2131953953;
        public static int is_text_formatPriceAndWeight = 2131954144;
        public static int is_text_format_price_and_total_weight = 2131954147;
        public static int is_validation_cannotBeEmpty = 2131954173;
        public static int item_loose_weight_display_size = 2131954246;
        public static int item_total_display_size = 2131954261;
        public static int item_variable_display_size = 2131954263;
        public static int item_variable_package_display_size = 2131954264;
        public static int kosher = 2131954280;
        public static int marker_elevator = 2131954487;
        public static int marker_entrance = 2131954488;
        public static int marker_stairs = 2131954489;
        public static int marker_unit = 2131954490;
        public static int move_items_description = 2131954688;
        public static int move_items_primary_btn = 2131954689;
        public static int move_items_title = 2131954690;
        public static int no_active_orders = 2131954778;
        public static int no_completed_active_orders = 2131954782;
        public static int no_delivering_active_orders = 2131954788;
        public static int no_running_active_orders = 2131954797;
        public static int no_shopping_active_orders = 2131954800;
        public static int no_staged_active_orders = 2131954801;
        public static int no_upcoming_active_orders = 2131954802;
        public static int orderAhead_readyBy = 2131954825;
        public static int orderAhead_unknown = 2131954826;
        public static int organic = 2131954843;
        public static int postal_code = 2131955108;
        public static int prescription_title = 2131955121;
        public static int province = 2131955137;
        public static int refund_reason_customer_requested_refund = 2131955221;
        public static int refund_reason_dietary_restrictions = 2131955222;
        public static int refund_reason_no_adequate_replacements = 2131955223;
        public static int refund_reason_not_carried = 2131955224;
        public static int refund_reason_out_of_stock = 2131955225;
        public static int refund_reason_poor_quality = 2131955226;
        public static int refund_reason_prescription_not_ready = 2131955227;
        public static int refund_reason_prescription_not_scannable = 2131955228;
        public static int refund_reason_unknown = 2131955229;
        public static int scan_items_description = 2131955547;
        public static int scan_items_primary_btn = 2131955548;
        public static int scan_items_title = 2131955549;
        public static int state = 2131955787;
        public static int text_cart = 2131956324;
        public static int text_cost_approximation_per_unit = 2131956338;
        public static int text_estimated_each = 2131956362;
        public static int text_freezer = 2131956365;
        public static int text_fridge = 2131956366;
        public static int text_get_help = 2131956369;
        public static int text_hot_box = 2131956376;
        public static int text_quantity_type_each = 2131956441;
        public static int text_shelf = 2131956483;
        public static int text_shiftlabel_delivery = 2131956487;
        public static int text_shiftlabel_fullservice = 2131956488;
        public static int text_shiftlabel_instore = 2131956489;
        public static int text_shiftlabel_kicked = 2131956490;
        public static int text_shiftlabel_offshift = 2131956491;
        public static int text_shiftlabel_onbreak = 2131956492;
        public static int text_shiftlabel_runner = 2131956493;
        public static int text_shiftlabel_shift_lead = 2131956494;
        public static int text_shiftlabel_vacation = 2131956495;
        public static int text_shiftlabel_walker = 2131956496;
        public static int text_slot = 2131956501;
        public static int united_states = 2131956674;
        public static int x_feet = 2131956789;
        public static int x_km = 2131956790;
        public static int x_meters = 2131956791;
        public static int x_miles = 2131956792;
        public static int x_minutes = 2131956793;
        public static int zip_code = 2131956801;

        private string() {
        }
    }
}
