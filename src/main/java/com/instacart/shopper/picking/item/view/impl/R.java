package com.instacart.shopper.picking.item.view.impl;

public final class R {
    private R() {
    }

    /**
     * Layout ids for the large and small test item layouts.
     */
    public static final class layout {
        public static int test_item_large = 2131559294;

        public static int test_item_small = 2131559295;

        private layout() {
        }
    }
}
