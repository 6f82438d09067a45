package com.instacart.shopper.picking.training.bagginginstructions.impl;

public final class R {
    private R() {
    }

    /**
     * Dimension resource ID. Resolve it through Resources to get a pixel size.
     */
    public static final class dimen {
        private dimen() {
        }

        public static int scan_pay_image_height = 2131166621;
    }

    /**
     * String resource ID. Resolve it with getString before display.
     */
    public static final class string {
        private string() {
        }

        public static int button_grab_bags = 2131952052;
    }
}
