package com.instacart.shopper.checkout.impl;

public final class R {
    private R() {
    }

    /**
     * Non-final field, so javac reads its value at run time instead of inlining it.
     */
    public static final class anim {
        public static int fade_in_and_out = 2130772009;

        private anim() {
        }
    }

    /**
     * Drawable ids for checkout. The private constructor stops anyone creating an instance.
     */
    public static final class drawable {
        public static int buy_with_googlepay_button_content = 2131230980;

        public static int ic_zoom_in = 2131232085;

        public static int is_qr_code = 2131232177;

        private drawable() {
        }
    }

    /**
     * These view ids match the nextBtn, recycler and topNavBar fields of
     * ActivityCheckoutBaggingBinding.
     */
    public static final class id {
        public static int next_btn = 2131364149;

        public static int recycler = 2131364452;

        public static int top_nav_bar = 2131365127;

        private id() {
        }
    }

    public static final class layout {
        /**
         * ActivityCheckoutBaggingBinding takes its name from this layout, following view binding's
         * naming rule.
         */
        public static int activity_checkout_bagging = 2131558449;

        private layout() {
        }
    }

    /**
     * Plural ids. Resolve them with a quantity so the matching plural form is picked.
     */
    public static final class plurals {
        public static int num_items = 2131820604;

        public static int number_of_tracking_cards = 2131820606;

        private plurals() {
        }
    }

    /**
     * String ids for checkout. They are not final, so switch case labels cannot use them. Within this
     * class, ids rise in name order: alcohol_dob_subTitle is 2131951797 and alcohol_label_subTitle is
     * 2131951798.
     */
    public static final class string {
        /**
         * A field name is the resource name, including its odd casing such as subTitle, qrScan and
         * pinsExperiment. Renaming one side alone breaks the lookup.
         */
        public static int alcohol_dob_subTitle = 2131951797;

        public static int alcohol_label_subTitle = 2131951798;

        public static int alcohol_label_title = 2131951799;

        public static int alcohol_section_title = 2131951801;

        public static int batch_details = 2131951984;

        public static int buy_with_googlepay_button_content_description = 2131952062;

        public static int bypass_barcode_timer_toast_tertiary_action = 2131952066;

        public static int bypass_barcode_timer_toast_tertiary_description = 2131952067;

        public static int bypass_barcode_timer_toast_tertiary_title = 2131952068;

        public static int checkout_button_text_done = 2131952170;

        /**
         * The same name and id, 2131952171, appears in checkout.intro.impl.R$string, so both fields
         * point at one string. Changing one value without the other would split them.
         */
        public static int checkout_button_text_next = 2131952171;

        public static int checkout_instruction_scan_items_0922 = 2131952172;

        public static int checkout_payment_payed_but_can_not_continue = 2131952175;

        public static int checkout_payment_payed_but_can_not_continue_information_description = 2131952176;

        public static int checkout_payment_payed_but_can_not_continue_information_title = 2131952177;

        public static int coachmark_barcode_compliance = 2131952189;

        public static int dashboard = 2131952406;

        public static int is_cant_find_code = 2131953416;

        public static int is_cant_scan_code = 2131953417;

        public static int is_checkout_2_arg_string = 2131953443;

        public static int is_checkout_publix_scan_qr_invalid_description = 2131953457;

        public static int is_checkout_publix_scan_qr_invalid_title = 2131953458;

        public static int is_checkout_publix_scan_qr_timeout_description = 2131953459;

        public static int is_checkout_publix_scan_qr_timeout_title = 2131953460;

        public static int is_checkout_qrScan_instructions = 2131953461;

        public static int is_checkout_qrScan_skipped = 2131953462;

        public static int is_checkout_qrScan_success = 2131953463;

        public static int is_checkout_shop2bag_instructions = 2131953464;

        public static int is_checkout_shop2bag_section = 2131953465;

        public static int is_processing = 2131953898;

        public static int is_scan = 2131953984;

        public static int leave_items_in_cart = 2131954303;

        public static int payment_bypass_card_confirmation_primary = 2131954965;

        public static int payment_bypass_card_confirmation_subtitle = 2131954966;

        public static int payment_bypass_card_confirmation_title = 2131954967;

        public static int payment_bypass_tracking_card_title = 2131954975;

        public static int payment_contact_care = 2131954988;

        public static int payment_info_credit = 2131954989;

        /**
         * Each _pinsExperiment id comes directly after its base id. For example, payment_info_credit is
         * 2131954989 and payment_info_credit_pinsExperiment is 2131954990. Keep each pair together when
         * picking between them.
         */
        public static int payment_info_credit_pinsExperiment = 2131954990;

        public static int payment_info_debit = 2131954991;

        /**
         * The _dynamic variants sit beside their static forms: payment_info_debit is 2131954991 and
         * payment_info_debit_dynamic is 2131954992.
         */
        public static int payment_info_debit_dynamic = 2131954992;

        public static int payment_info_debit_dynamic_pinsExperiment = 2131954993;

        public static int payment_info_debit_pinsExperiment = 2131954994;

        public static int payment_info_do_not_use_card = 2131954995;

        public static int payment_info_label_skip_pay = 2131954996;

        public static int payment_instruction_credit_confirm = 2131954997;

        public static int payment_instruction_credit_select = 2131954998;

        public static int payment_instruction_credit_title = 2131954999;

        public static int payment_instruction_debit_as_credit_fallback_title = 2131955000;

        public static int payment_instruction_debit_pin = 2131955001;

        public static int payment_instruction_debit_pin_dynamic = 2131955002;

        public static int payment_instruction_debit_select = 2131955003;

        public static int payment_instruction_debit_title = 2131955004;

        public static int payment_instruction_swipe = 2131955006;

        public static int payment_instruction_title = 2131955007;

        public static int payment_resolve_issues = 2131955008;

        public static int payment_section_text = 2131955009;

        public static int payment_section_text_skip_pay = 2131955010;

        /**
         * Failure and success status ids are adjacent, 2131955011 and 2131955012. Pick one or the other;
         * never show both.
         */
        public static int payment_status_failure = 2131955011;

        public static int payment_status_success = 2131955012;

        public static int qr_card_section_scan_after_1st_item = 2131955151;

        public static int scan_codes = 2131955540;

        public static int scan_qr_code = 2131955559;

        public static int tax_exempt_order = 2131956263;

        public static int tracking_card_compliance_primary_button_title = 2131956624;

        public static int tracking_card_compliance_sheet_close = 2131956625;

        public static int tracking_card_compliance_sheet_subtitle = 2131956626;

        public static int tracking_card_compliance_sheet_title = 2131956627;

        public static int tracking_card_compliance_success = 2131956628;

        public static int tracking_card_section_after_1st_item = 2131956630;

        public static int tracking_card_section_before_items = 2131956631;

        public static int tracking_card_section_enter = 2131956632;

        public static int tracking_card_section_label_compliance = 2131956633;

        public static int tracking_card_section_scan = 2131956634;

        private string() {
        }

        public static int tax_exempt_label = 0x7f1314a1;
    }
}
