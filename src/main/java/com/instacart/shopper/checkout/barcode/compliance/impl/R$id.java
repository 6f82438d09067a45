package com.instacart.shopper.checkout.barcode.compliance.impl;

/**
 * View IDs for the barcode compliance screens; most share the tracking_card_tax_ prefix for the
 * tax tracking card's parts.
 */
public final class R$id {
    public static int divider = 2131362709;
    public static int recycler = 2131364452;
    public static int top_nav_bar = 2131365127;
    public static int tracking_card_tax_barcode_imageView = 2131365141;
    public static int tracking_card_tax_bottomRow = 2131365142;
    public static int tracking_card_tax_confirm_button = 2131365143;
    public static int tracking_card_tax_content_holder = 2131365144;
    public static int tracking_card_tax_display_value = 2131365145;
    public static int tracking_card_tax_logo_imageView = 2131365146;
    public static int tracking_card_tax_timestamp = 2131365147;
    public static int tracking_card_tax_timestamp_holder = 2131365148;
    public static int tracking_card_tax_zoom_imageView = 2131365149;

    /**
     * The private constructor keeps this holder of static IDs from being instantiated.
     */
    private R$id() {
    }
}
