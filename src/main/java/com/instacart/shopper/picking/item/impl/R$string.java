package com.instacart.shopper.picking.item.impl;

/**
 * String resource IDs for the picking item screens. Each is a handle for getString, not the text
 * itself. The numbers can change between builds, so never store them. The fields are not final, so
 * they cannot appear as switch case labels.
 */
public final class R$string {
    public static int button_scan_another_replacement = 2131952056;
    public static int button_send = 2131952058;
    public static int fm_barcode_not_found = 2131952786;
    public static int fm_brand_requested = 2131952787;
    public static int fm_brand_you_found = 2131952788;
    public static int fm_confirm_correct_item = 2131952794;
    public static int fm_confirm_correct_plu_item = 2131952795;
    public static int fm_incorrect_item = 2131952796;
    public static int fm_is_this_the_correct_item_subtitle = 2131952797;
    public static int fm_is_this_the_correct_item_title = 2131952798;
    public static int fm_item_is_correct = 2131952799;
    public static int fm_item_must_be_scanned = 2131952800;
    public static int fm_item_requested = 2131952802;
    public static int fm_item_you_found = 2131952803;
    public static int fm_plu_button_text = 2131952804;
    public static int fm_try_again = 2131952805;
    public static int invalid_plu_enter = 2131953285;
    public static int ip_header_no_order_item = 2131953301;
    public static int ip_title_product_verification = 2131953302;
    public static int skip_scanning = 2131955704;
    public static int text_bulleted = 2131956316;
    public static int text_cant_find_item = 2131956322;
    public static int text_item_details = 2131956383;
    public static int text_item_post_arg_1 = 2131956388;
    public static int text_message = 2131956399;
    public static int title_order_change = 2131956567;
    public static int title_refund_is_pending = 2131956577;
    public static int title_refund_item_in_cart = 2131956578;
    public static int title_replace_item_in_cart = 2131956579;
    public static int title_replacement_is_pending = 2131956580;

    private R$string() {
    }
}
