package com.instacart.shopper.delivery.vehicle.preferences.impl;

public final class R {
    private R() {
    }

    /**
     * String resource ids for this module. The fields are static but not final, so they are not
     * compile-time constants and cannot be used as switch case labels.
     */
    public static final class string {
        public static int failed_to_save_vehicle_selection = 2131952722;

        private string() {
        }
    }
}
