package com.instacart.shopper.map.layers.impl;

public final class R {
    private R() {
    }

    public static final class id {
        public static int card = 0x7f0a01dc;

        public static int icon = 0x7f0a0578;

        /**
         * This is the same value as title in the marqeta R$id (0x7f0a0ccd), so both name one view ID.
         */
        public static int title = 0x7f0a0ccd;

        private id() {
        }
    }

    /**
     * One layout ID; instances are blocked by the private constructor.
     */
    public static final class layout {
        public static int zone_map_layer_map_marker = 0x7f0d03ed;

        private layout() {
        }
    }
}
