package com.instacart.shopper.partner.pick.breaks.impl;

public final class R$style {
    /**
     * Shares its name with R$dimen.is_countdown but holds a different ID, 2132018992 here.
     */
    public static int is_countdown = 2132018992;

    private R$style() {
    }
}
