package com.instacart.shopper.picking.checkout.common;

public final class R$id {
    /**
     * Not final, so these ids work in if/else comparisons but not as switch case labels.
     */
    public static int checkout_rx_header_badge = 2131362389;
    public static int checkout_rx_header_title = 2131362390;
    public static int checkout_trackingcard_action_button = 2131362391;
    public static int checkout_trackingcard_row = 2131362392;
    public static int is_postShopping_checkoutTrackingCard = 2131363670;
    /**
     * Names here match IsTrackingCardViewBinding fields, e.g. is_trackingCardBarcode_image and
     * isTrackingCardBarcodeImage.
     */
    public static int is_trackingCardBarcodeContainer = 2131363770;
    public static int is_trackingCardBarcode_image = 2131363771;
    public static int is_trackingCardBarcode_text = 2131363772;
    public static int is_trackingCardLabel = 2131363773;
    public static int is_trackingCardLogo = 2131363774;
    public static int is_trackingCardNumber = 2131363775;

    private R$id() {
    }
}
