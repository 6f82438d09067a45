package com.instacart.shopper.marqeta.impl;

public final class R {
    private R() {
    }

    /**
     * All eight drawable IDs share the 0x7f08 prefix used by the other R$drawable classes.
     */
    public static final class drawable {
        public static int add_to_googlepay_button_content = 0x7f0800b5;

        public static int google_pay_button_background = 0x7f08041c;

        public static int ic_card_not_found_illsutration = 0x7f0804ad;

        public static int ic_envelop_front = 0x7f0804d3;

        public static int ic_marqeta_card = 0x7f0804f4;

        public static int ic_nfc_not_supported_illustration = 0x7f0804ff;

        public static int ic_use_gpay_illustration = 0x7f08054a;

        public static int rounded_gray_background = 0x7f0806ea;

        private drawable() {
        }
    }

    /**
     * View IDs for this module; each field is non-final, so callers read it at runtime rather than
     * inlining it.
     */
    public static final class id {
        /**
         * Values rise with name order, for example 0x7f0a008f before 0x7f0a009a and 0x7f0a009b.
         */
        public static int activate_card_app_bar = 0x7f0a008f;

        public static int add_to_gpay_btn = 0x7f0a009a;

        public static int add_to_gpay_toolbar = 0x7f0a009b;

        public static int default_gpay_row = 0x7f0a0364;

        public static int download_gpay_row = 0x7f0a03b6;

        public static int get_started_cta = 0x7f0a04e8;

        public static int header_info = 0x7f0a051c;

        public static int interstitial_body = 0x7f0a0643;

        public static int interstitial_title = 0x7f0a0644;

        public static int is_action_quick_help = 0x7f0a065c;

        public static int is_add_direct_deposit_error_group = 0x7f0a065e;

        public static int is_add_virtual_marqeta_error = 0x7f0a0661;

        public static int is_add_virtual_marqeta_loader = 0x7f0a0662;

        public static int is_add_virtual_marqeta_retry = 0x7f0a0663;

        public static int is_interstitial_buttons = 0x7f0a06fb;

        public static int is_interstitial_image = 0x7f0a06fc;

        public static int is_interstitial_scrollView = 0x7f0a06fd;

        public static int nfc_not_supported_illu = 0x7f0a0943;

        public static int nfc_not_supported_message = 0x7f0a0944;

        public static int nfc_not_supported_title = 0x7f0a0945;

        public static int nfc_not_supported_toolbar = 0x7f0a0946;

        public static int not_now_btn = 0x7f0a0950;

        public static int payment_card_number = 0x7f0a09dd;

        public static int payment_card_security_code = 0x7f0a09df;

        public static int payment_continue_button = 0x7f0a09e1;

        public static int root_layout = 0x7f0a0aa9;

        public static int step_container = 0x7f0a0c14;

        public static int subtitle = 0x7f0a0c3d;

        /**
         * This is the same value as title in map.layers.impl R$id (0x7f0a0ccd), so both name one view
         * ID.
         */
        public static int title = 0x7f0a0ccd;

        public static int toolbar = 0x7f0a0cf4;

        public static int turn_nfc_row = 0x7f0a0d47;

        public static int use_gpay_interstitial_illu = 0x7f0a0d81;

        public static int use_gpay_interstitial_message = 0x7f0a0d82;

        public static int use_gpay_interstitial_title = 0x7f0a0d83;

        public static int use_gpay_interstitial_toolbar = 0x7f0a0d84;

        public static int vm_not_found_cta = 0x7f0a0db2;

        public static int vm_not_found_illu = 0x7f0a0db3;

        public static int vm_not_found_message = 0x7f0a0db4;

        public static int vm_not_found_toolbar = 0x7f0a0db5;

        /**
         * The private constructor keeps this class a static holder only.
         */
        private id() {
        }
    }

    /**
     * Layout IDs rise with name order, from 0x7f0d0023 to 0x7f0d028d.
     */
    public static final class layout {
        public static int activity_add_virtual_marqeta = 0x7f0d0023;

        public static int activity_marqeta_activation = 0x7f0d0066;

        public static int activity_marqeta_add_to_google_pay = 0x7f0d0067;

        public static int activity_nfc_not_supported = 0x7f0d006e;

        public static int activity_use_gpay_interstitial = 0x7f0d009b;

        public static int activity_vm_not_found = 0x7f0d00a2;

        public static int add_to_googlepay_button = 0x7f0d00a9;

        public static int marqeta_generic_interstitial = 0x7f0d028d;

        private layout() {
        }
    }

    /**
     * One menu ID, 0x7f0f0010; the class holds no instances.
     */
    public static final class menu {
        public static int quick_help = 0x7f0f0010;

        private menu() {
        }
    }

    /**
     * String IDs here rise in name order, and all carry the 0x7f13 prefix.
     */
    public static final class string {
        public static int add_to_googlepay_button_content_description = 0x7f130087;

        public static int add_to_gpay_subtitle = 0x7f130088;

        public static int card_input_appbar_title = 0x7f1301fb;

        public static int card_input_hint = 0x7f1301fc;

        public static int card_input_instructions = 0x7f1301fd;

        public static int card_verification_input_hint = 0x7f1301fe;

        public static int cards_on_the_way_body_replace_flow = 0x7f1301ff;

        public static int cards_on_the_way_title = 0x7f130200;

        public static int dialog_completion_title = 0x7f13034c;

        public static int dialog_replace_card_completion_button = 0x7f13034d;

        public static int dialog_replace_card_completion_description = 0x7f13034e;

        public static int error_creating_wallet = 0x7f130404;

        public static int error_getting_stablehardwareid_x = 0x7f130409;

        public static int generic_error_add_card = 0x7f1304ee;

        public static int google_pay_not_supported = 0x7f1304fb;

        public static int header_google_pay_not_supported = 0x7f130534;

        public static int header_google_pay_supported = 0x7f130535;

        public static int is_download_google_play_body = 0x7f130781;

        public static int is_download_google_play_title = 0x7f130782;

        public static int is_get_started_title = 0x7f1307b9;

        public static int is_google_play_default = 0x7f1307ba;

        public static int is_turn_on_nfc = 0x7f1309f3;

        public static int marqeta_add_to_gpay_title = 0x7f130b3b;

        public static int marqeta_report_and_deactivate_card = 0x7f130b40;

        public static int marqeta_report_card_description = 0x7f130b41;

        public static int marqeta_report_card_title = 0x7f130b42;

        public static int marqeta_you_can_now_use_gpay = 0x7f130b43;

        public static int need_new_digital_card_subtitle = 0x7f130c4c;

        public static int need_new_digital_card_title = 0x7f130c4d;

        public static int nfc_not_supported_message = 0x7f130c56;

        /**
         * This _aus entry takes the ID after its base message, 0x7f130c57 after 0x7f130c56.
         */
        public static int nfc_not_supported_message_aus = 0x7f130c57;

        public static int nfc_not_supported_title = 0x7f130c58;

        /**
         * Likewise, 0x7f130c59 follows the base title's 0x7f130c58.
         */
        public static int nfc_not_supported_title_aus = 0x7f130c59;

        public static int setup_gpay = 0x7f130fab;

        public static int tap_and_pay_error_x = 0x7f131220;

        public static int tap_and_pay_unsupported = 0x7f131221;

        public static int use_gpay_interstitial_content = 0x7f1313ce;

        public static int use_gpay_interstitial_title = 0x7f1313cf;

        public static int use_gpay_physical_card_not_supported_content = 0x7f1313d0;

        public static int use_gpay_title_physical_card_not_supported = 0x7f1313d1;

        public static int vm_not_found_message = 0x7f1313f5;

        public static int vm_not_found_title = 0x7f1313f6;

        /**
         * Private constructor, so only the static fields are meant to be read.
         */
        private string() {
        }
    }
}
