package com.instacart.shopper.help.center;

public final class R$string {
    public static int text_help_center=2131956374;
    /**
     * Private constructor prevents instances; the class only holds static resource IDs.
     */
    private R$string() {
    }
}
