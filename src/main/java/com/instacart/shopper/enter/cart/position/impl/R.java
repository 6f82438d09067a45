package com.instacart.shopper.enter.cart.position.impl;

public final class R {
    private R() {
    }

    /**
     * Holds a resource ID; the private constructor keeps it from being instantiated.
     */
    public static final class drawable {
        public static int img_cart_position_placeholder = 2131232095;

        private drawable() {
        }
    }
}
