package com.instacart.shopper.ids.shopper;

/**
 * View ids for the design-system label rows, the eyebrow pieces and the expanding sheet parts. Ids
 * used in more than one layout appear here once.
 */
public final class R$id {
    public static int container = 2131362576;
    public static int ds_badge = 2131362755;
    public static int ds_icon = 2131362765;
    public static int ds_image = 2131362766;
    public static int ds_label = 2131362783;
    public static int ds_location = 2131362786;
    public static int ds_subtitle = 2131362802;
    public static int ds_title = 2131362806;
    public static int dynamic_labels_container = 2131362819;
    /**
     * The eyebrow group covers the view, its sheath and border, title, spinner and icons.
     */
    public static int eyebrow = 2131362938;
    public static int eyebrow_leading_view = 2131362939;
    public static int eyebrow_loading_spinner = 2131362940;
    public static int eyebrow_sheath = 2131362941;
    public static int eyebrow_sheath_border = 2131362942;
    public static int eyebrow_title = 2131362944;
    public static int eyebrow_trailing_icon = 2131362945;
    public static int eyebrow_view = 2131362946;
    public static int pick_to_light_icon = 2131364330;
    public static int pull = 2131364407;
    public static int sheet_content = 2131364749;
    public static int sheet_scroll_view = 2131364756;
    public static int sheet_top = 2131364757;
    public static int sheet_top_compose_view = 2131364758;

    private R$id() {
    }
}
