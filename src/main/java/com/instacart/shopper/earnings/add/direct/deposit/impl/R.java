package com.instacart.shopper.earnings.add.direct.deposit.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable ids, one for each of the au, ca and us suffixes. They are not final, so they cannot be
     * used as constants.
     */
    public static final class drawable {
        public static int direct_deposit_au = 2131231458;

        public static int direct_deposit_ca = 2131231459;

        public static int direct_deposit_us = 2131231460;

        private drawable() {
        }
    }

    /**
     * View ids for the direct deposit screens. The is_add_direct_deposit_* and is_dd_* ids match
     * fields of ActivityAddDirectDepositBinding. The is_direct_deposit_* ids are looked up by
     * FragmentDirectDepositBinding.bind. None of them are final.
     */
    public static final class id {
        public static int is_add_direct_deposit_error = 2131363421;

        public static int is_add_direct_deposit_error_group = 2131363422;

        public static int is_add_direct_deposit_loader = 2131363423;

        public static int is_add_direct_deposit_retry = 2131363424;

        public static int is_dd_container_navigation_layout = 2131363498;

        public static int is_dd_frame_layout = 2131363499;

        public static int is_direct_deposit_acc_barrier = 2131363512;

        public static int is_direct_deposit_aus_acc_number_et = 2131363513;

        public static int is_direct_deposit_aus_bsb_number_et = 2131363514;

        public static int is_direct_deposit_ca_acc_number_et = 2131363515;

        public static int is_direct_deposit_ca_fi_et = 2131363516;

        public static int is_direct_deposit_ca_transit_number_et = 2131363517;

        public static int is_direct_deposit_content = 2131363518;

        public static int is_direct_deposit_error = 2131363519;

        public static int is_direct_deposit_error_group = 2131363520;

        public static int is_direct_deposit_image = 2131363521;

        public static int is_direct_deposit_loader = 2131363522;

        public static int is_direct_deposit_retry = 2131363523;

        public static int is_direct_deposit_save = 2131363524;

        public static int is_direct_deposit_save_container = 2131363525;

        public static int is_direct_deposit_stripe_tos = 2131363526;

        public static int is_direct_deposit_us_acc_number_et = 2131363527;

        public static int is_direct_deposit_us_routing_number_et = 2131363528;

        private id() {
        }
    }

    /**
     * Layout ids for the activity and the fragment. They are not final, so they are not compile-time
     * constants.
     */
    public static final class layout {
        public static int activity_add_direct_deposit = 2131558433;

        public static int fragment_direct_deposit = 2131558824;

        private layout() {
        }
    }

    /**
     * String ids for the direct deposit form. Labels that differ by region carry aus or ca suffixes.
     * These ids are not compile-time constants.
     */
    public static final class string {
        public static int field_is_invalid = 2131952765;

        public static int field_is_missing = 2131952766;

        public static int is_account_number = 2131953306;

        public static int is_account_number_aus = 2131953307;

        public static int is_account_number_ca = 2131953308;

        public static int is_bsb_number_aus = 2131953398;

        public static int is_dd_title = 2131953515;

        public static int is_direct_deposit_saved = 2131953534;

        public static int is_financial_institution = 2131953574;

        public static int is_routing_nb = 2131953964;

        public static int is_transit_number = 2131954162;

        public static int text_stripe_tos = 2131956509;

        public static int text_stripe_tos_agreement = 2131956510;

        public static int text_stripe_tos_agreement_onboarding = 2131956511;

        public static int text_stripe_tos_full = 2131956512;

        public static int text_stripe_tos_full_onboarding = 2131956513;

        private string() {
        }
    }
}
