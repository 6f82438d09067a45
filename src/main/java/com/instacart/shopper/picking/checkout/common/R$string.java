package com.instacart.shopper.picking.checkout.common;

public final class R$string {
    /**
     * Each entry is an id to resolve through Resources, not the text itself. They are static but
     * not final.
     */
    public static int is_checkout_psCardCustom_title = 2131953444;
    public static int is_checkout_psCardLoyalty_headerTitle = 2131953445;
    public static int is_checkout_psCardLoyalty_title = 2131953446;
    public static int is_checkout_psCardPayment_btnSecondary = 2131953453;
    public static int is_checkout_standard_bypass_card_title = 2131953466;
    public static int is_loyaltyNum = 2131953677;
    public static int is_text_see_barcode = 2131954155;
    public static int is_your = 2131954177;

    private R$string() {
    }
}
