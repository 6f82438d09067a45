package com.instacart.shopper.earnings.add.direct.deposit.impl;

/**
 * View ids for the direct deposit screens. The is_add_direct_deposit_* and is_dd_* ids match
 * fields of ActivityAddDirectDepositBinding. The is_direct_deposit_* ids are looked up by
 * FragmentDirectDepositBinding.bind. None of them are final.
 */
public final class R$id {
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

    private R$id() {
    }
}
