package com.instacart.shopper.checkout.barcode.compliance.impl;

public final class R$layout {
    /**
     * Layout IDs for the barcode compliance activity and the tax suppression step.
     */
    public static int activity_barcode_compliance = 2131558441;
    public static int step_tax_suppression = 2131559239;

    private R$layout() {
    }
}
