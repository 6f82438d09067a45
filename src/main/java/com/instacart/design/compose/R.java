package com.instacart.design.compose;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int cp_airbnb = 0x7f080a57;
        public static int cp_app_store = 0x7f080a58;
        public static int cp_apple = 0x7f080a59;
        public static int cp_cart_star_diamond = 0x7f080a4f;
        public static int cp_cart_star_diamond_bckg = 0x7f080a50;
        public static int cp_cart_star_gold = 0x7f080a4b;
        public static int cp_cart_star_gold_bckgd = 0x7f080a4c;
        public static int cp_cart_star_platinum = 0x7f080a4d;
        public static int cp_cart_star_platinum_bckgd = 0x7f080a4e;
        public static int cp_ccpa_opt_out = 0x7f080a83;
        public static int cp_country_australia = 0x7f080a65;
        public static int cp_country_brazil = 0x7f080a66;
        public static int cp_country_canada = 0x7f080a67;
        public static int cp_country_france = 0x7f080a68;
        public static int cp_country_germany = 0x7f080a69;
        public static int cp_country_japan = 0x7f080a6a;
        public static int cp_country_united_kingdom = 0x7f080a6b;
        public static int cp_country_unknown = 0x7f080a6d;
        public static int cp_country_usa = 0x7f080a6c;
        public static int cp_empty_state_consumer_product = 0x7f080a53;
        public static int cp_empty_state_generic = 0x7f080a51;
        public static int cp_empty_state_shopper = 0x7f080a52;
        public static int cp_facebook = 0x7f080a5a;
        public static int cp_facebook_color = 0x7f080a6e;
        public static int cp_facebook_color_default = 0x7f080a6f;
        public static int cp_google = 0x7f080a5b;
        public static int cp_google_color = 0x7f080a70;
        public static int cp_grubhub_plus = 0x7f080a71;
        public static int cp_instacart = 0x7f080a5c;
        public static int cp_instacart_color = 0x7f080a72;
        public static int cp_instagram = 0x7f080a5d;
        public static int cp_linkedin = 0x7f080a5e;
        public static int cp_payment_american_express = 0x7f080a73;
        public static int cp_payment_apple_pay = 0x7f080a74;
        public static int cp_payment_bank = 0x7f080a75;
        public static int cp_payment_discover = 0x7f080a76;
        public static int cp_payment_ebt = 0x7f080a77;
        public static int cp_payment_fresh_funds = 0x7f080a79;
        public static int cp_payment_fsa_hsa = 0x7f080a78;
        public static int cp_payment_generic = 0x7f080a7a;
        public static int cp_payment_google_pay = 0x7f080a7b;
        public static int cp_payment_ic_mastercard = 0x7f080a7c;
        public static int cp_payment_klarna = 0x7f080a7d;
        public static int cp_payment_mastercard = 0x7f080a7e;
        public static int cp_payment_otc_medicare = 0x7f080a7f;
        public static int cp_payment_paypal = 0x7f080a80;
        public static int cp_payment_venmo = 0x7f080a81;
        public static int cp_payment_visa = 0x7f080a82;
        public static int cp_pinterest = 0x7f080a5f;
        public static int cp_placeholder_avatar = 0x7f080a55;
        public static int cp_placeholder_item = 0x7f080a54;
        public static int cp_placeholder_store = 0x7f080a56;
        public static int cp_play_store = 0x7f080a60;
        public static int cp_threads = 0x7f080a61;
        public static int cp_tiktok = 0x7f080a62;
        public static int cp_twitter = 0x7f080a63;
        public static int cp_youtube = 0x7f080a64;
    }

    public static final class font {
        private font() {
        }

        public static int cp_internal_saver_bold = 0x7f090019;
        public static int cp_internal_saver_regular = 0x7f090018;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int cp_coachmark_timer_content_description = 0x7f11005a;
    }

    public static final class string {
        private string() {
        }

        public static int cd_stepped_progress = 0x7f1314b1;
        public static int cd_stepped_progress_fractional = 0x7f1314b2;
        public static int cp_back = 0x7f1314b9;
        public static int cp_badge_new = 0x7f1314b4;
        public static int cp_circle_actions_more_options = 0x7f1314b8;
        public static int cp_close = 0x7f1314b0;
        public static int cp_collapsed = 0x7f1314b6;
        public static int cp_expanded = 0x7f1314b5;
        public static int cp_row_loading_label = 0x7f1314b7;
        public static int cp_service_message_close = 0x7f1314b3;
    }
}
