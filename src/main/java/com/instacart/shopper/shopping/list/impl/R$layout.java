package com.instacart.shopper.shopping.list.impl;

/**
 * Layout resource IDs, inflated with LayoutInflater. They are non-final, so they cannot be used as
 * switch case labels.
 */
public final class R$layout {
    public static int add_on_item_sheet = 2131558568;
    public static int shopping_list_sheet_batch_earnings_update = 2131559233;
    public static int shopping_list_timer_view = 2131559234;

    private R$layout() {
    }
}
