package com.instacart.shopper.picking.item.impl;

/**
 * View IDs for this module's layouts. Several match binding fields by name, for example
 * incorrect_item_nav and incorrectItemNav, so renaming an ID in a layout also renames its binding
 * field. The values are not constant expressions, so they are not usable as switch case labels.
 */
public final class R$id {
    public static int camera_view = 2131362227;
    public static int incorrect_item_bottom_card = 2131363241;
    public static int incorrect_item_nav = 2131363242;
    public static int incorrect_item_primary_button = 2131363243;
    public static int incorrect_item_recycler_view = 2131363244;
    public static int incorrect_item_secondary_button = 2131363245;
    public static int ip_header = 2131363416;
    public static int is_item_configuration_component_list_text = 2131363582;
    public static int is_item_configuration_content = 2131363583;
    public static int is_view_item_configuration_toolbar = 2131363778;
    public static int item_change_customer_change_layout = 2131363806;
    public static int item_change_found_original_item_button = 2131363807;
    public static int item_change_header_2_textview = 2131363808;
    public static int item_change_header_textview = 2131363809;
    public static int item_change_original_item_view = 2131363810;
    public static int item_change_refund_button = 2131363811;
    public static int item_change_replacement_row = 2131363812;
    public static int item_change_scan_another_replacement_button = 2131363813;
    public static int item_change_scan_item_button = 2131363814;
    public static int item_change_wanted_item_layout = 2131363815;
    public static int item_change_wanted_item_view = 2131363816;
    public static int item_photo_details = 2131363820;
    public static int item_photo_details_container = 2131363821;
    public static int item_photo_nav = 2131363822;
    public static int menu_chat = 2131364029;
    public static int menu_envstrip = 2131364031;
    public static int sheet_compose = 2131364747;

    private R$id() {
    }
}
