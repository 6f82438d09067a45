package com.instacart.shopper.checkout.barcode.compliance.impl;

public final class R$anim {
    /**
     * Fields are not final, so their values are read at run time rather than inlined at compile
     * time.
     */
    public static int fade_in_and_out = 2130772009;

    private R$anim() {
    }
}
