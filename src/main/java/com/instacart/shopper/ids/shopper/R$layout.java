package com.instacart.shopper.ids.shopper;

/**
 * Layout ids for the sheet, eyebrow, labels, items and date picker.
 */
public final class R$layout {
    public static int dynamic_label = 2131558777;
    public static int expanding_sheet = 2131558816;
    public static int fulfillment_item = 2131558838;
    public static int generic_loading_container = 2131558841;
    public static int sheet_content = 2131559218;
    public static int sheet_eyebrow = 2131559219;
    public static int sheet_scrollable_content = 2131559220;
    public static int sheet_top = 2131559221;
    public static int shopper_date_picker = 2131559228;

    private R$layout() {
    }
}
