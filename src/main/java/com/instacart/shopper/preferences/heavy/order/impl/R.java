package com.instacart.shopper.preferences.heavy.order.impl;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int heavy_order_img_placeholder = 0x7f080a46;
    }
}
