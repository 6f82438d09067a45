package com.instacart.shopper.scan;

/**
 * Style resource ID. Pass it where a style or theme resource is expected.
 */
public final class R$style {

    public static int ScanSuccessDialog = 2132018007;

    private R$style() {
    }
}
