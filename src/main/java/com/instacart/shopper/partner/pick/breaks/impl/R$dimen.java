package com.instacart.shopper.partner.pick.breaks.impl;

/**
 * Shares its name with R$style.is_countdown but holds a separate ID, 2131165727 here.
 */
public final class R$dimen {
    public static int is_countdown = 2131165727;

    private R$dimen() {
    }
}
