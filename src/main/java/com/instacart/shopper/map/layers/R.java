package com.instacart.shopper.map.layers;

public final class R {
    private R() {
    }

    /**
     * Dimension IDs share the 0x7f07 prefix with the other R$dimen classes here.
     */
    public static final class dimen {
        public static int default_zone_map_data_border_width = 0x7f0700a7;

        private dimen() {
        }
    }
}
