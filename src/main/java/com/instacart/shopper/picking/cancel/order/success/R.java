package com.instacart.shopper.picking.cancel.order.success;

public final class R {
    private R() {
    }

    public static final class string {
        /**
         * A mutable static int, so it cannot serve as a switch case label.
         */
        public static int cancel_order_sucess_title = 2131952112;

        private string() {
        }
    }
}
