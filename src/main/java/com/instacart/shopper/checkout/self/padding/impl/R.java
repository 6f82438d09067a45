package com.instacart.shopper.checkout.self.padding.impl;

public final class R {
    private R() {
    }

    /**
     * Non-final string ids for the close alert and item list, read at run time.
     */
    public static final class string {
        public static int shopper_checkout_sp_close_alert_description = 0x7f130fe4;

        public static int shopper_checkout_sp_close_alert_leave = 0x7f130fe5;

        public static int shopper_checkout_sp_close_alert_stay = 0x7f130fe6;

        public static int shopper_checkout_sp_close_alert_title = 0x7f130fe7;

        public static int shopper_checkout_sp_items_title = 0x7f130fe8;

        public static int shopper_checkout_sp_show_all_order_items_action = 0x7f130fe9;

        private string() {
        }
    }
}
