package com.instacart.shopper.shopping.list.impl;

/**
 * View IDs used with findViewById. An ID alone does not show which layout declares the view.
 */
public final class R$id {
    public static int add_item_within_shopping_info_row = 2131361941;
    public static int batchEarningsUpdate_dismiss = 2131362085;
    public static int batchEarningsUpdate_header = 2131362086;
    public static int batchEarningsUpdate_heavyPay = 2131362087;
    public static int batchEarningsUpdate_items = 2131362088;
    public static int batchEarningsUpdate_payment = 2131362089;
    public static int menu_chat = 2131364029;
    public static int menu_info = 2131364032;
    public static int more_time_info_row = 2131364073;
    public static int more_tip_info_row = 2131364074;
    public static int overflow_sheet_container = 2131364273;
    public static int sl_timer_container = 2131364821;
    public static int sl_timer_divider = 2131364822;
    public static int sl_timer_row = 2131364823;
    /**
     * A generic name like title can appear in several layouts. findViewById returns the first
     * match in whichever hierarchy it searches.
     */
    public static int title = 2131365069;
    public static int top_image_view = 2131365125;

    private R$id() {
    }
}
