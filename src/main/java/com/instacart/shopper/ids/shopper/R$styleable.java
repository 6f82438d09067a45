package com.instacart.shopper.ids.shopper;

public final class R$styleable {
    /**
     * Holds the contentScrollingEnabled attr id; the _contentScrollingEnabled constant indexes it.
     */
    public static int[] ExpandingSheetView = {2130968979};
    public static int ExpandingSheetView_contentScrollingEnabled = 0;
    public static int[] ItemLocationView = {16843173};
    public static int ItemLocationView_android_color = 0;
    /**
     * Indices 0, 1 and 2 match emptyColor, fullColor and level.
     */
    public static int[] ds_inventory_icon_attrs = {2130969124, 2130969267, 2130969548};
    public static int ds_inventory_icon_attrs_emptyColor = 0;
    public static int ds_inventory_icon_attrs_fullColor = 1;
    public static int ds_inventory_icon_attrs_level = 2;

    private R$styleable() {
    }
}
