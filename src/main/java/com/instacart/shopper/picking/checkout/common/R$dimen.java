package com.instacart.shopper.picking.checkout.common;

public final class R$dimen {
    /**
     * Each name has its own id. The _2d variant is not derived from the base height.
     */
    public static int is_postShopping_checkoutShowCards_cardBarcodeHeight = 2131165768;
    public static int is_postShopping_checkoutShowCards_cardBarcodeHeight_2d = 2131165769;
    public static int is_postShopping_checkoutShowCards_logoSize = 2131165770;
    public static int is_trackingCard_displayValueHeight = 2131165826;

    private R$dimen() {
    }
}
