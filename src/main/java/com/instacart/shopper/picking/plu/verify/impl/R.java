package com.instacart.shopper.picking.plu.verify.impl;

public final class R {
    private R() {
    }

    /**
     * Drawable id for the PLU code illustration.
     */
    public static final class drawable {
        public static int plu_code_illustration = 2131232464;

        private drawable() {
        }
    }
}
