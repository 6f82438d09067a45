package com.instacart.design;

/**
 * Dimension resource IDs, not pixel counts. getDimensionPixelSize rounds to whole pixels (at least
 * 1 for a nonzero size), getDimensionPixelOffset truncates, and getDimension returns the unrounded
 * float.
 */
public final class R$dimen {
    /**
     * Neither the name suffix nor the ID gives the size. The size comes from the resource and
     * scales with screen density.
     */
    public static int ds_brand_radius_12pt = 2131165410;
    public static int ds_brand_radius_24pt = 2131165411;
    public static int ds_brand_radius_2pt = 2131165412;
    public static int ds_brand_radius_4pt = 2131165413;
    public static int ds_brand_radius_8pt = 2131165414;
    public static int ds_button_internal_vertical_margin = 2131165417;
    public static int ds_carousel_section_indicator_gap_width = 2131165419;
    public static int ds_carousel_section_indicator_line_height = 2131165420;
    public static int ds_coachmark_arrow_height = 2131165421;
    public static int ds_coachmark_arrow_width = 2131165422;
    public static int ds_coachmark_radius = 2131165423;
    public static int ds_collapsed_top_bar_height = 2131165424;
    public static int ds_digit_input_edit_text_padding = 2131165425;
    public static int ds_digit_input_edit_text_padding_with_hint = 2131165426;
    public static int ds_digit_input_hint_text_size = 2131165427;
    public static int ds_digit_input_hint_text_size_collapsed = 2131165428;
    public static int ds_digit_input_min_height = 2131165429;
    public static int ds_digit_input_padding = 2131165430;
    public static int ds_digit_input_space_between_digits = 2131165431;
    public static int ds_digit_input_space_between_text_and_line = 2131165432;
    public static int ds_elevation_bottom_bar = 2131165433;
    public static int ds_elevation_card = 2131165434;
    public static int ds_elevation_coachmark = 2131165435;
    public static int ds_hero_carousel_feed_height = 2131165446;
    /**
     * The four header heights cover subtitle present or absent times section indicator present or
     * absent. Pick one using both conditions.
     */
    public static int ds_hero_carousel_header_height_with_subtitle = 2131165447;
    public static int ds_hero_carousel_header_height_with_subtitle_with_section_indicator = 2131165448;
    public static int ds_hero_carousel_header_height_without_subtitle = 2131165449;
    public static int ds_hero_carousel_header_height_without_subtitle_with_section_indicator = 2131165450;
    public static int ds_hero_header_cta_height = 2131165451;
    public static int ds_hero_header_cta_hotspot_size = 2131165452;
    public static int ds_hero_header_cta_radius = 2131165453;
    public static int ds_icon_size_32pt = 2131165454;
    public static int ds_icon_size_small = 2131165455;
    public static int ds_icon_size_standard = 2131165456;
    public static int ds_identifier_icon_radius = 2131165457;
    public static int ds_identifier_icon_radius_large = 2131165458;
    public static int ds_identifier_icon_radius_small = 2131165459;
    public static int ds_identifier_icon_text_size = 2131165460;
    public static int ds_identifier_icon_text_size_large = 2131165461;
    public static int ds_identifier_icon_text_size_small = 2131165462;
    public static int ds_input_corner_radius = 2131165463;
    public static int ds_input_edit_text_padding_default = 2131165464;
    public static int ds_input_edit_text_padding_with_hint = 2131165465;
    public static int ds_input_end_icon_end_padding = 2131165466;
    public static int ds_input_error_height = 2131165467;
    public static int ds_input_hint_collapsed_top_margin = 2131165468;
    public static int ds_input_hint_text_size = 2131165469;
    public static int ds_input_hint_text_size_collapsed = 2131165470;
    public static int ds_input_horizontal_padding = 2131165471;
    public static int ds_input_min_height = 2131165472;
    public static int ds_input_offset_expanded = 2131165473;
    public static int ds_input_offset_quantity_expanded = 2131165474;
    public static int ds_input_outline_stroke = 2131165475;
    public static int ds_input_outline_stroke_selected = 2131165476;
    public static int ds_input_start_margin = 2131165477;
    public static int ds_input_start_margin_gone = 2131165478;
    public static int ds_internal_item_card_attribute_horizontal_spacing = 2131165479;
    public static int ds_internal_item_card_attribute_padding = 2131165480;
    public static int ds_internal_item_card_attribute_vertical_spacing = 2131165481;
    public static int ds_internal_item_card_dynamic_badges_horizontal_spacing = 2131165482;
    public static int ds_internal_item_card_dynamic_badges_vertical_spacing = 2131165483;
    public static int ds_internal_store_card_background_size = 2131165484;
    public static int ds_internal_store_card_logo_size = 2131165485;
    public static int ds_internal_store_card_retailer_label_logo_size = 2131165486;
    public static int ds_internal_store_item_card_logo_size = 2131165487;
    public static int ds_item_c_margin_dynamic_label = 2131165488;
    public static int ds_item_c_margin_end = 2131165489;
    public static int ds_item_c_margin_image_text = 2131165490;
    public static int ds_item_c_vertical_padding = 2131165491;
    public static int ds_item_drawable_text_padding = 2131165492;
    public static int ds_item_inventory_icon = 2131165493;
    public static int ds_item_secondary_image_height = 2131165494;
    public static int ds_keyline_1 = 2131165495;
    public static int ds_loading_card_height = 2131165496;
    public static int ds_loading_card_width = 2131165497;
    public static int ds_loading_item_line_1 = 2131165501;
    public static int ds_loading_item_line_2 = 2131165502;
    public static int ds_loading_item_line_3 = 2131165503;
    public static int ds_loading_padding_default = 2131165504;
    public static int ds_loading_row_line_1 = 2131165505;
    public static int ds_loading_row_line_2 = 2131165506;
    public static int ds_loading_text_default = 2131165507;
    public static int ds_loading_title = 2131165508;
    public static int ds_mega_banner_collapsed_cta_radius = 2131165509;
    public static int ds_mega_banner_collapsed_header_height = 2131165510;
    public static int ds_nav_icon_background_elevation = 2131165511;
    public static int ds_nav_icon_background_size = 2131165512;
    /**
     * The line-height and text-size entries pair up by suffix. body_large line height 2131165513
     * goes with body_large text size 2131165523, so keep the pairs together when switching styles.
     */
    public static int ds_pantry_line_height_body_large = 2131165513;
    public static int ds_pantry_line_height_body_medium = 2131165514;
    public static int ds_pantry_line_height_body_small = 2131165515;
    public static int ds_pantry_line_height_label_medium = 2131165516;
    public static int ds_pantry_line_height_label_small = 2131165517;
    public static int ds_pantry_line_height_subtitle_large = 2131165518;
    public static int ds_pantry_line_height_subtitle_medium = 2131165519;
    public static int ds_pantry_line_height_subtitle_small = 2131165520;
    public static int ds_pantry_line_height_title_large = 2131165521;
    public static int ds_pantry_line_height_title_medium = 2131165522;
    public static int ds_pantry_text_size_body_large = 2131165523;
    public static int ds_pantry_text_size_body_medium = 2131165524;
    public static int ds_pantry_text_size_body_small = 2131165525;
    public static int ds_pantry_text_size_label_medium = 2131165526;
    public static int ds_pantry_text_size_label_small = 2131165527;
    public static int ds_pantry_text_size_subtitle_large = 2131165528;
    public static int ds_pantry_text_size_subtitle_medium = 2131165529;
    public static int ds_pantry_text_size_subtitle_small = 2131165530;
    public static int ds_pantry_text_size_title_large = 2131165531;
    public static int ds_pantry_text_size_title_medium = 2131165532;
    public static int ds_pill_container_height = 2131165533;
    public static int ds_pill_container_reduced_height = 2131165534;
    public static int ds_pill_height = 2131165535;
    public static int ds_pill_radius = 2131165536;
    public static int ds_radius_alert = 2131165542;
    public static int ds_radius_badge = 2131165543;
    public static int ds_radius_card = 2131165546;
    public static int ds_radius_cart_button = 2131165547;
    public static int ds_radius_icon_button = 2131165548;
    public static int ds_radius_image = 2131165549;
    public static int ds_radius_maps = 2131165550;
    public static int ds_radius_pill = 2131165551;
    public static int ds_radius_searchbar = 2131165552;
    public static int ds_radius_sheet = 2131165553;
    public static int ds_radius_toast = 2131165555;
    public static int ds_search_bar_end_icon_end_space = 2131165556;
    public static int ds_search_bar_end_icon_start_space = 2131165557;
    public static int ds_search_bar_icon_padding = 2131165558;
    public static int ds_search_bar_icon_size = 2131165559;
    public static int ds_search_bar_start_icon_end_space = 2131165560;
    public static int ds_search_bar_start_icon_start_space = 2131165561;
    public static int ds_section_margin_title_trailing = 2131165562;
    public static int ds_selection_control_pill_height = 2131165563;
    public static int ds_selection_control_pill_radius = 2131165564;
    public static int ds_selector_ripple_inset = 2131165565;
    /**
     * ds_space_2 (2131165573) and ds_space_2pt (2131165577) are distinct entries. Do not assume
     * they resolve to the same size.
     */
    public static int ds_space_0pt = 2131165569;
    public static int ds_space_1 = 2131165570;
    public static int ds_space_12pt = 2131165571;
    public static int ds_space_16pt = 2131165572;
    public static int ds_space_2 = 2131165573;
    public static int ds_space_20pt = 2131165574;
    public static int ds_space_24pt = 2131165575;
    public static int ds_space_28pt = 2131165576;
    public static int ds_space_2pt = 2131165577;
    public static int ds_space_3 = 2131165578;
    public static int ds_space_32pt = 2131165579;
    public static int ds_space_36pt = 2131165580;
    public static int ds_space_4 = 2131165581;
    public static int ds_space_40pt = 2131165582;
    public static int ds_space_48pt = 2131165583;
    public static int ds_space_4pt = 2131165584;
    public static int ds_space_6pt = 2131165585;
    public static int ds_space_8pt = 2131165586;
    public static int ds_stepper_corner_radius = 2131165587;
    public static int ds_stepper_hotspot_size = 2131165588;
    public static int ds_stepper_instructions_min_width = 2131165589;
    public static int ds_stepper_instructions_ripple_padding = 2131165590;
    public static int ds_stepper_small_corner_radius = 2131165593;
    public static int ds_stepper_small_hotspot_size = 2131165594;
    /**
     * If one of these is passed to TextView.setTextSize, use the COMPLEX_UNIT_PX overload with
     * getDimension. The single-argument form treats its argument as sp and would scale it a second
     * time.
     */
    public static int ds_text_10 = 2131165603;
    public static int ds_text_12 = 2131165604;
    public static int ds_text_15 = 2131165605;
    public static int ds_text_18 = 2131165606;
    public static int ds_text_23 = 2131165607;
    public static int ds_text_31 = 2131165608;
    public static int ds_text_8 = 2131165609;
    public static int ds_visual_header_button_expanded_elevation = 2131165610;
    public static int ds_visual_header_fixed_height = 2131165611;
    public static int ds_visual_header_nav_icon_background_margin_start = 2131165612;
    public static int ds_visual_header_parallax_distance = 2131165613;
    public static int ds_visual_header_text_width = 2131165614;
    public static int ds_vote_height = 2131165615;

    private R$dimen() {
    }
}
