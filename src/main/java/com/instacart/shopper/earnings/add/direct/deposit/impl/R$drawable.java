package com.instacart.shopper.earnings.add.direct.deposit.impl;

/**
 * Drawable ids, one for each of the au, ca and us suffixes. They are not final, so they cannot be
 * used as constants.
 */
public final class R$drawable {
    public static int direct_deposit_au = 2131231458;

    public static int direct_deposit_ca = 2131231459;

    public static int direct_deposit_us = 2131231460;

    private R$drawable() {
    }
}
