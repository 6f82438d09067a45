package com.instacart.shopper.edge.to.edge.impl;

public final class R {
    private R() {
    }

    /**
     * Android style resource ID; refer to it by name, never by number.
     */
    public static final class style {
        public static int ShopperEdgeToEdge = 0x7f14039b;

        private style() {
        }
    }
}
