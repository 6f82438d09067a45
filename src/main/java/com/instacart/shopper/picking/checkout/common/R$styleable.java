package com.instacart.shopper.picking.checkout.common;

public final class R$styleable {
    /**
     * The index constants below point into this array. Index 1 holds 2130968841, which is
     * R$attr.circleStrokeColor.
     */
    public static int[] ISCircularTextView = {2130968838, 2130968841, 2130968842};
    public static int ISCircularTextView_circleBackgroundColor = 0;
    public static int ISCircularTextView_circleStrokeColor = 1;
    public static int ISCircularTextView_circleStrokeSize = 2;

    private R$styleable() {
    }
}
