package com.instacart.design;

/**
 * Layout resource IDs for LayoutInflater.inflate. Passing the parent with attachToRoot false keeps
 * the root's layout params without adding the view.
 */
public final class R$layout {
    public static int ds_default_store_card = 2131558689;
    public static int ds_internal_alert = 2131558695;
    public static int ds_internal_coachmark = 2131558700;
    public static int ds_internal_coupon_button_tv = 2131558702;
    public static int ds_internal_custom_header_view = 2131558703;
    public static int ds_internal_custom_tab_tv = 2131558704;
    public static int ds_internal_dynamic_label = 2131558705;
    public static int ds_internal_empty_state = 2131558706;
    public static int ds_internal_hero_carousel_header = 2131558709;
    public static int ds_internal_hero_feed = 2131558710;
    public static int ds_internal_hero_header = 2131558711;
    public static int ds_internal_image_header = 2131558713;
    public static int ds_internal_image_header_fixed_height_constraints = 2131558714;
    public static int ds_internal_image_tab = 2131558715;
    public static int ds_internal_input = 2131558716;
    public static int ds_internal_input_digit_input_edit_text = 2131558717;
    public static int ds_internal_input_edit_text = 2131558718;
    public static int ds_internal_input_quantity_edit_text = 2131558719;
    public static int ds_internal_input_with_prefix = 2131558720;
    public static int ds_internal_item_thumbnail_view = 2131558721;
    public static int ds_internal_left_aligned_custom_header_view = 2131558722;
    public static int ds_internal_lockup_icon_rows = 2131558723;
    public static int ds_internal_lockup_image_rows = 2131558724;
    public static int ds_internal_lockup_item_carousel = 2131558725;
    public static int ds_internal_lockup_item_detail = 2131558726;
    public static int ds_internal_lockup_item_grid = 2131558727;
    public static int ds_internal_lockup_item_list = 2131558728;
    public static int ds_internal_lockup_rows = 2131558729;
    public static int ds_internal_marker = 2131558730;
    public static int ds_internal_pill_container = 2131558733;
    public static int ds_internal_search_bar = 2131558737;
    public static int ds_internal_selection_control = 2131558739;
    public static int ds_internal_selector_text = 2131558741;
    public static int ds_internal_service_message = 2131558742;
    public static int ds_internal_stepper = 2131558745;
    public static int ds_internal_store_card = 2131558746;
    public static int ds_internal_store_row = 2131558747;
    public static int ds_internal_store_row_availability_text = 2131558748;
    public static int ds_internal_tab_layout_images_with_text = 2131558749;
    public static int ds_internal_tab_layout_text = 2131558750;
    public static int ds_internal_toast = 2131558752;
    public static int ds_internal_top_nav_timer_tv = 2131558753;
    public static int ds_internal_top_navigation = 2131558754;
    /**
     * The loading layouts are separate from the content layouts they mirror. A view ID used in one
     * layout need not exist in the other.
     */
    public static int ds_loading_item_grid = 2131558757;
    public static int ds_loading_item_grid_lockup = 2131558758;
    public static int ds_loading_item_list = 2131558759;
    public static int ds_loading_row = 2131558760;
    public static int ds_loading_row_icon = 2131558761;
    public static int ds_loading_row_image = 2131558762;

    private R$layout() {
    }
}
