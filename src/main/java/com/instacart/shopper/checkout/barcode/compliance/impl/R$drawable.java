package com.instacart.shopper.checkout.barcode.compliance.impl;

public final class R$drawable {
    /**
     * Fields are not final, so their values are read at run time rather than inlined at compile
     * time.
     */
    public static int ic_zoom_in = 2131232085;

    private R$drawable() {
    }
}
