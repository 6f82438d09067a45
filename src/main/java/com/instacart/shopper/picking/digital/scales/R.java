package com.instacart.shopper.picking.digital.scales;

public final class R {
    private R() {
    }

    /**
     * Drawable resource ID; resolve it through Resources rather than using the number itself.
     */
    public static final class drawable {
        public static int digital_scales_education_icon_checkout = 2131231455;

        private drawable() {
        }
    }
}
