package com.instacart.shopper.delivery.vehicle.preferences.impl;

/**
 * String resource ids for this module. The fields are static but not final, so they are not
 * compile-time constants and cannot be used as switch case labels.
 */
public final class R$string {
    public static int failed_to_save_vehicle_selection = 2131952722;

    private R$string() {
    }
}
