package com.instacart.shopper.ids.color;

public final class R {
    private R() {
    }

    /**
     * Holds color resource ids as static ints; the private constructor blocks instances.
     */
    public static final class color {
        public static int ds_brand_express_dark = 2131099829;
        public static int ds_brand_express_extra_dark = 2131099830;
        public static int ds_brand_express_light = 2131099831;
        public static int ds_brand_express_regular = 2131099832;

        private color() {
        }
    }
}
