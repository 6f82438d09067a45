package com.instacart.shopper.picking.checkout.common;

public final class R$layout {
    public static int epoxy_rx_collapsed_header = 2131558806;
    public static int epoxy_trackingcard = 2131558812;
    /**
     * View binding names IsTrackingCardViewBinding after this layout.
     */
    public static int is_tracking_card_view = 2131558973;

    private R$layout() {
    }
}
