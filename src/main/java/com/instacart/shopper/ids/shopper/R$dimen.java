package com.instacart.shopper.ids.shopper;

/**
 * Dimension ids for the sheet, pull handle and item images.
 */
public final class R$dimen {
    public static int elevation_sheet = 2131165617;
    public static int fulfillment_item_image_size = 2131165622;
    public static int pull_radius = 2131166599;
    public static int pull_vertical_margin = 2131166600;
    public static int pull_width = 2131166601;

    private R$dimen() {
    }
}
