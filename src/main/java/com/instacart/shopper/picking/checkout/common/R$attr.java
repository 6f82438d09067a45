package com.instacart.shopper.picking.checkout.common;

public final class R$attr {
    /**
     * These three ids reappear, in this order, in R$styleable.ISCircularTextView.
     */
    public static int circleBackgroundColor = 2130968838;
    public static int circleStrokeColor = 2130968841;
    public static int circleStrokeSize = 2130968842;

    private R$attr() {
    }
}
