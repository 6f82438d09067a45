package com.instacart.design;

/**
 * Color resource IDs, not ARGB values. Passing 2131099818 straight to setBackgroundColor paints an
 * arbitrary color. Resolve first with ContextCompat.getColor or Resources.getColor(id, theme).
 */
public final class R$color {
    /**
     * The double underscore belongs to the name. These are separate entries from any
     * single-underscore color.
     */
    public static int ds__loading_active = 2131099818;
    public static int ds__loading_base = 2131099819;
    public static int ds__loading_mask = 2131099820;
    /**
     * IDs are not contiguous: 2131099820 is followed by 2131099822. Never derive a neighbouring
     * color by adding 1.
     */
    public static int ds_aqua_10 = 2131099822;
    public static int ds_aqua_50 = 2131099823;
    public static int ds_aqua_60 = 2131099824;
    public static int ds_background = 2131099825;
    public static int ds_berry_10 = 2131099826;
    public static int ds_berry_50 = 2131099827;
    public static int ds_berry_60 = 2131099828;
    public static int ds_brand_express_regular = 2131099832;
    public static int ds_brand_highlight_dark = 2131099833;
    public static int ds_brand_highlight_light = 2131099834;
    public static int ds_brand_highlight_regular = 2131099835;
    public static int ds_brand_loyalty_dark = 2131099836;
    public static int ds_brand_loyalty_light = 2131099837;
    public static int ds_brand_loyalty_regular = 2131099838;
    public static int ds_brand_max_dark = 2131099839;
    public static int ds_brand_max_light = 2131099840;
    public static int ds_brand_plus_dark = 2131099841;
    public static int ds_brand_plus_extra_dark = 2131099842;
    public static int ds_brand_plus_extra_light = 2131099843;
    public static int ds_brand_plus_light = 2131099844;
    public static int ds_brand_plus_regular = 2131099845;
    /**
     * This color ID is fixed. The theme attribute R$attr.ds_brand_primary_dark (2130969089) is
     * resolved per theme and can yield a different color.
     */
    public static int ds_brand_primary_dark = 2131099846;
    public static int ds_brand_primary_extra_dark = 2131099847;
    public static int ds_brand_primary_regular = 2131099848;
    public static int ds_brand_promotional_dark = 2131099849;
    public static int ds_brand_promotional_light = 2131099850;
    public static int ds_brand_promotional_regular = 2131099851;
    public static int ds_brand_promotional_regular_pantry = 2131099852;
    public static int ds_brand_secondary_dark = 2131099853;
    public static int ds_brand_secondary_light = 2131099854;
    public static int ds_brand_secondary_regular = 2131099855;
    public static int ds_button_detriment_background = 2131099856;
    public static int ds_button_detriment_lockup = 2131099857;
    public static int ds_button_disabled_background = 2131099858;
    public static int ds_button_secondary_background = 2131099859;
    public static int ds_button_secondary_lockup = 2131099860;
    public static int ds_card_background = 2131099861;
    public static int ds_carrot_10 = 2131099862;
    public static int ds_carrot_40 = 2131099863;
    public static int ds_carrot_50 = 2131099864;
    public static int ds_cashew_10 = 2131099865;
    public static int ds_cashew_80 = 2131099866;
    public static int ds_celery_10 = 2131099867;
    public static int ds_celery_40 = 2131099868;
    public static int ds_celery_50 = 2131099869;
    public static int ds_celery_60 = 2131099870;
    public static int ds_content_aqua = 2131099871;
    public static int ds_content_berry = 2131099872;
    public static int ds_content_disabled = 2131099873;
    public static int ds_content_primary = 2131099874;
    public static int ds_content_secondary = 2131099875;
    public static int ds_content_tomato = 2131099876;
    public static int ds_content_white = 2131099877;
    public static int ds_ct_blue_background = 2131099879;
    public static int ds_ct_blue_foreground = 2131099880;
    public static int ds_ct_green_background = 2131099881;
    public static int ds_ct_green_foreground = 2131099882;
    public static int ds_ct_neutral_background = 2131099883;
    public static int ds_ct_neutral_foreground = 2131099884;
    public static int ds_ct_orange_background = 2131099885;
    public static int ds_ct_orange_foreground = 2131099886;
    public static int ds_ct_purple_background = 2131099887;
    public static int ds_ct_purple_foreground = 2131099888;
    public static int ds_ct_red_background = 2131099889;
    public static int ds_ct_red_foreground = 2131099890;
    public static int ds_ct_yellow_background = 2131099891;
    public static int ds_ct_yellow_foreground = 2131099892;
    public static int ds_icon_fill = 2131099894;
    public static int ds_input_background_fill = 2131099895;
    public static int ds_input_background_outline = 2131099896;
    public static int ds_input_cursor = 2131099897;
    public static int ds_input_error_message = 2131099898;
    public static int ds_input_hint = 2131099899;
    public static int ds_input_hint_collapsed = 2131099900;
    public static int ds_input_hint_disabled = 2131099901;
    public static int ds_input_outline = 2131099902;
    public static int ds_input_outline_disabled = 2131099903;
    public static int ds_input_outline_error = 2131099904;
    public static int ds_input_outline_fill = 2131099905;
    public static int ds_input_outline_fill_disabled = 2131099906;
    public static int ds_input_outline_fill_error = 2131099907;
    public static int ds_input_outline_focused = 2131099908;
    public static int ds_input_text = 2131099909;
    public static int ds_input_text_disabled = 2131099910;
    public static int ds_input_text_enabled = 2131099911;
    public static int ds_interactive_active = 2131099912;
    public static int ds_interactive_detrimental = 2131099913;
    public static int ds_interactive_disabled = 2131099914;
    public static int ds_interactive_secondary = 2131099915;
    public static int ds_interactive_selected = 2131099916;
    public static int ds_interactive_unselected = 2131099917;
    public static int ds_inventory_inactive = 2131099918;
    public static int ds_item_card_indicator = 2131099919;
    public static int ds_navigation_top_background = 2131099920;
    /**
     * The numeric suffixes are part of the names, not indexes. ds_pepper_0 through ds_pepper_30
     * cannot be computed from a number.
     */
    public static int ds_pepper_0 = 2131099921;
    public static int ds_pepper_10 = 2131099922;
    public static int ds_pepper_20 = 2131099923;
    public static int ds_pepper_30 = 2131099924;
    public static int ds_pill_background_base = 2131099925;
    public static int ds_pill_background_checked = 2131099926;
    public static int ds_pill_background_stroke = 2131099927;
    public static int ds_pill_fill = 2131099928;
    public static int ds_pill_stroke = 2131099929;
    public static int ds_pill_text = 2131099930;
    public static int ds_placeholder_main = 2131099931;
    public static int ds_placeholder_nested = 2131099932;
    public static int ds_plus_10 = 2131099933;
    public static int ds_plus_20 = 2131099934;
    public static int ds_plus_30 = 2131099935;
    public static int ds_plus_40 = 2131099936;
    public static int ds_plus_50 = 2131099937;
    public static int ds_plus_60 = 2131099938;
    public static int ds_plus_70 = 2131099939;
    public static int ds_plus_90 = 2131099940;
    public static int ds_ripple_color = 2131099946;
    public static int ds_search_bar_button_color_on_background = 2131099947;
    public static int ds_search_bar_button_color_on_brand_header = 2131099948;
    public static int ds_search_bar_button_color_on_surface = 2131099949;
    public static int ds_selector_text_selected = 2131099951;
    public static int ds_service_message_detriment_pressed_background = 2131099954;
    public static int ds_sheet_background = 2131099955;
    public static int ds_stepper_background = 2131099956;
    public static int ds_surface = 2131099957;
    public static int ds_switch_background_base = 2131099958;
    public static int ds_switch_background_disabled = 2131099959;
    public static int ds_switch_thumb_base = 2131099960;
    public static int ds_switch_thumb_disabled = 2131099961;
    public static int ds_system_detrimental_dark = 2131099962;
    public static int ds_system_detrimental_extra_dark = 2131099963;
    public static int ds_system_detrimental_light = 2131099964;
    public static int ds_system_detrimental_regular = 2131099965;
    public static int ds_system_grayscale_00 = 2131099966;
    public static int ds_system_grayscale_10 = 2131099967;
    public static int ds_system_grayscale_20 = 2131099968;
    public static int ds_system_grayscale_30 = 2131099969;
    public static int ds_system_grayscale_60 = 2131099970;
    public static int ds_system_grayscale_80 = 2131099971;
    public static int ds_system_success_dark = 2131099972;
    public static int ds_system_success_light = 2131099973;
    public static int ds_system_success_regular = 2131099974;
    public static int ds_tertiary_light = 2131099975;
    public static int ds_tertiary_regular = 2131099976;
    public static int ds_tomato_10 = 2131099978;
    public static int ds_tomato_50 = 2131099979;
    public static int ds_tomato_60 = 2131099980;
    public static int ds_tomato_70 = 2131099981;
    public static int ds_transparent = 2131099982;
    public static int ds_visual_header_nav_icon_background_color_end = 2131099983;
    public static int ds_visual_header_nav_icon_background_color_start = 2131099984;
    public static int ds_visual_header_subtitle_color = 2131099985;
    public static int ds_visual_header_title_color = 2131099986;
    public static int ds_yellow_star_ratings = 2131099987;
    /**
     * These letter-suffixed IDs happen to run consecutively here (2131100018 to 2131100027).
     * Nothing in this class guarantees that, so index them through an explicit list rather than by
     * offset.
     */
    public static int identifier_a = 2131100018;
    public static int identifier_b = 2131100019;
    public static int identifier_c = 2131100020;
    public static int identifier_d = 2131100021;
    public static int identifier_e = 2131100022;
    public static int identifier_f = 2131100023;
    public static int identifier_g = 2131100024;
    public static int identifier_h = 2131100025;
    public static int identifier_j = 2131100026;
    public static int identifier_k = 2131100027;

    private R$color() {
    }
}
