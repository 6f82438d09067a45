package com.instacart.shopper.orientation.impl;

/**
 * Holds one ID, named like the orientations field of ActivityOrientationBinding.
 */
public final class R$id {
    public static int orientations = 2131364267;

    private R$id() {
    }
}
