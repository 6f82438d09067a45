package com.instacart.shopper.scan;

/**
 * Animator resource ID. Load it as an animator, not as a drawable.
 */
public final class R$animator {

    public static int is_license_helper = 2130837526;

    private R$animator() {
    }
}
