package com.instacart.shopper.earnings.landing.impl;

public final class R {
    private R() {
    }

    /**
     * Color ids; the private constructor keeps this holder from ever being instantiated.
     */
    public static final class color {
        private color() {
        }

        /**
         * Same value as the rls module's color of this name, so both name one resource.
         */
        public static int earnings_receipt_row_background = 2131099988;
    }

    /**
     * Dimension ids for the promotions button margins; the class is never instantiated.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int item_earnings_promotions_btn_horizontal_margin = 2131165838;

        public static int item_earnings_promotions_btn_vertical_margin = 2131165839;
    }

    /**
     * Drawable ids; not final, so they cannot serve as switch case labels.
     */
    public static final class drawable {
        private drawable() {
        }

        public static int ic_coming_soon = 2131231942;

        public static int ic_peak_pay = 2131232023;

        public static int ic_promotions = 2131232031;

        public static int ic_referral = 2131232036;

        public static int orientations_peak_pay = 2131232449;

        public static int referral_banner = 2131232474;

        public static int referral_card = 2131232475;
    }

    /**
     * View ids; the values come from one numbering shared by every earnings module.
     */
    public static final class id {
        private id() {
        }

        public static int earnings_container = 2131362822;

        /**
         * 2131362824 sits between rls ids 2131362823 and 2131362825, so never renumber by hand.
         */
        public static int earnings_landing_compose_view = 2131362824;

        public static int is_promotionsCard_icon = 2131363679;

        public static int is_promotionsCard_icon_container = 2131363680;

        public static int is_promotionsCard_message = 2131363681;

        public static int is_promotionsCard_title = 2131363682;

        public static int is_referCard_icon = 2131363692;

        public static int is_referCard_message = 2131363693;

        public static int is_referCard_title = 2131363694;
    }

    /**
     * Layout ids; the private constructor blocks instances, and fields are read at run time.
     */
    public static final class layout {
        private layout() {
        }

        public static int activity_earnings_container = 2131558462;

        public static int fragment_earnings = 2131558825;

        public static int item_earnings_promotions_btn = 2131558984;

        public static int item_earnings_referrer_btn = 2131558986;
    }

    /**
     * String ids; being non-final, none of these can appear as switch case labels.
     */
    public static final class string {
        private string() {
        }

        public static int in_app_redirect_cta = 2131953107;

        public static int in_app_redirect_cta_earnings = 2131953108;

        public static int in_app_redirect_earnings_body = 2131953111;

        public static int in_app_redirect_earnings_title = 2131953112;

        public static int is_earningsLanding_toolbarTitle = 2131953539;

        public static int is_earnings_load_more = 2131953551;

        public static int is_earnings_promotions_details = 2131953552;

        public static int is_earnings_promotions_title = 2131953553;

        public static int is_earnings_view_more = 2131953555;

        public static int is_earnings_weekly_earnings = 2131953556;

        public static int orientations_peak_pay_subtitle = 2131954939;

        public static int orientations_peak_pay_title = 2131954940;

        /**
         * Its value 2131955014 falls between peak pay module ids 2131955013 and 2131955015, showing a
         * shared numbering.
         */
        public static int peak_pay_earnings_title = 2131955014;

        public static int peak_pay_orientation_tooltip_text = 2131955016;

        public static int peak_promotion_subtitle = 2131955017;

        public static int peak_promotion_title_text = 2131955018;

        public static int peak_refer_subtitle = 2131955019;

        public static int peak_refer_title = 2131955020;
    }
}
