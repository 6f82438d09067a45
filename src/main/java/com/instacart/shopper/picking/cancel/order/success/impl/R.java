package com.instacart.shopper.picking.cancel.order.success.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        /**
         * A resource id read at run time, not a compile-time constant.
         */
        public static int ic_empty_cart = 2131231953;

        private drawable() {
        }
    }
}
