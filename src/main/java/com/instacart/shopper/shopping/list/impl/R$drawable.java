package com.instacart.shopper.shopping.list.impl;

/**
 * Drawable resource IDs for this module. They are non-final, so they cannot be used as switch case
 * labels.
 */
public final class R$drawable {
    public static int add_on_item_illustration = 2131230900;
    public static int contact_care_illustration = 2131231061;
    public static int customer_picking_instructions_image = 2131231444;
    public static int is_error_unreadmsg = 2131232139;
    public static int is_order_changes = 2131232166;
    public static int temp_sorting_cooler_bag = 2131232870;

    private R$drawable() {
    }
}
