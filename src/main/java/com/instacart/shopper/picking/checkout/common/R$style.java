package com.instacart.shopper.picking.checkout.common;

public final class R$style {
    public static int ISCard_NoSideMargin = 2132017692;
    public static int ISCard_NoSidePadding = 2132017693;
    /**
     * A style id, distinct from the ISCircularTextView attribute array in R$styleable.
     */
    public static int ISCircularTextView = 2132017702;
    public static int ISPSCard = 2132017729;
    public static int ISPSCardHeaderTitle = 2132017730;
    public static int ISPSCardTitle = 2132017731;

    private R$style() {
    }
}
