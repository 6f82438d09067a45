package com.instacart.shopper.help.center.impl;

public final class R$style {
    /**
     * Style resource ID for the help center error view.
     */
    public static int ISHelpCenterError=2132017724;
    private R$style() {
    }
}
