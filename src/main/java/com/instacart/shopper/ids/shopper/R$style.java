package com.instacart.shopper.ids.shopper;

/**
 * Holds the date picker theme style id.
 */
public final class R$style {
    public static int ThemeDatePicker = 2132018371;

    private R$style() {
    }
}
