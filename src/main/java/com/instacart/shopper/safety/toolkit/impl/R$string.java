package com.instacart.shopper.safety.toolkit.impl;

/**
 * String resource IDs. Resolve them through a Context so the current locale applies.
 */
public final class R$string {

    public static int contact_dispatch = 2131952299;

    public static int safety_alert_time_distance = 2131955389;

    private R$string() {
    }
}
