package com.instacart.shopper.earnings.add.direct.deposit.impl;

/**
 * String ids for the direct deposit form. Labels that differ by region carry aus or ca suffixes.
 * These ids are not compile-time constants.
 */
public final class R$string {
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

    private R$string() {
    }
}
