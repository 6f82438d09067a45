package com.instacart.shopper.picking.multiscan.weight.packages.impl;

public final class R {
    private R() {
    }

    /**
     * String ids for the package number and package weight format labels.
     */
    public static final class string {
        public static int package_number = 2131954947;

        public static int package_weight_format = 2131954950;

        private string() {
        }
    }
}
