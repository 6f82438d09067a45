package com.instacart.design;

public final class R {
    private R() {
    }

    /**
     * Animation resource IDs. Load them with AnimationUtils.loadAnimation; the number itself is not an
     * animation.
     */
    public static final class anim {
        public static int ds_alert_fade_in = 2130771997;
        public static int ds_alert_fade_out = 2130771998;
        public static int ds_text_switch_fade_in = 2130772007;
        public static int ds_text_switch_fade_out = 2130772008;

        /**
         * The private constructor keeps this ID holder from being instantiated.
         */
        private anim() {
        }
    }

    public static final class animator {
        /**
         * This is a resource ID, not an elevation value. Inflate it through AnimatorInflater.
         */
        public static int ds_appbar_elevation = 2130837507;

        private animator() {
        }
    }

    /**
     * Theme and view attribute IDs. The same numbers are listed in R$styleable arrays: contentColor
     * 2130968963 is BadgeMarker[0] and strokeColor 2130970252 is BadgeMarker[1]. If a value here
     * changes without the matching array entry, attribute lookups return defaults.
     */
    public static final class attr {
        /**
         * These fields are not final, so callers read them at runtime. A changed value therefore
         * reaches callers without those callers being recompiled.
         */
        public static int a11yTraversalAfter = 2130968578;
        public static int a11yTraversalBefore = 2130968579;
        public static int contentColor = 2130968963;
        public static int coreX_textStyle = 2130968984;
        public static int coreX_textStyle_shopper = 2130968985;
        public static int cropStrategy = 2130969006;
        /**
         * Theme attribute. Resolve it through the current theme. It is a different resource from
         * R$color.ds_brand_primary_dark (2131099846).
         */
        public static int ds_brand_primary_dark = 2130969089;
        public static int ds_brand_primary_extra_dark = 2130969090;
        public static int ds_brand_primary_regular = 2130969091;
        public static int ds_divider_style = 2130969094;
        public static int ds_font_bold = 2130969095;
        public static int ds_font_bold_italic = 2130969096;
        public static int ds_font_brand_subtitle_large = 2130969097;
        public static int ds_font_brand_title_large = 2130969098;
        public static int ds_font_brand_title_medium = 2130969099;
        public static int ds_font_regular = 2130969100;
        public static int ds_font_regular_italic = 2130969101;
        public static int ds_font_semi_bold = 2130969102;
        public static int ds_font_semi_bold_italic = 2130969103;
        public static int ds_is_core_x_typography = 2130969104;
        public static int ds_is_pantry_m2 = 2130969105;
        public static int ds_is_shopper_pantry_typography = 2130969106;
        public static int endIcon = 2130969128;
        public static int endIconContentDescription = 2130969130;
        public static int endText = 2130969151;
        public static int errorTextVisible = 2130969169;
        public static int fixedHeight = 2130969208;
        public static int fixedWidth = 2130969209;
        public static int gapWidth = 2130969269;
        public static int icon = 2130969336;
        public static int ids_icon = 2130969347;
        public static int lineHeight = 2130969553;
        public static int mode = 2130969905;
        public static int numDigits = 2130969978;
        public static int pantry_lineHeight = 2130970008;
        public static int pantry_textColor = 2130970009;
        public static int pantry_textSize = 2130970010;
        /**
         * The selector_ attributes have their own IDs. R$styleable.Selector reads these rather than
         * the unprefixed Input attributes.
         */
        public static int selector_a11yTraversalAfter = 2130970117;
        public static int selector_a11yTraversalBefore = 2130970118;
        public static int selector_endIcon = 2130970119;
        public static int selector_endIconContentDescription = 2130970120;
        public static int selector_endText = 2130970121;
        public static int selector_errorTextVisible = 2130970122;
        public static int selector_startIcon = 2130970123;
        public static int selector_startIconContentDescription = 2130970124;
        public static int selector_state_error = 2130970125;
        public static int selector_state_selected_composite = 2130970126;
        public static int startIcon = 2130970210;
        public static int startIconContentDescription = 2130970212;
        public static int startText = 2130970232;
        public static int state_error = 2130970238;
        public static int state_selected_composite = 2130970242;
        public static int strokeColor = 2130970252;
        public static int style_name = 2130970254;
        public static int subsection = 2130970261;
        /**
         * This is a different resource from R$id.title (2131365069). The name is the same but the
         * resource type is not.
         */
        public static int title = 2130970418;
        public static int variation = 2130970502;

        private attr() {
        }
    }

    /**
     * Color resource IDs, not ARGB values. Passing 2131099818 straight to setBackgroundColor paints an
     * arbitrary color. Resolve first with ContextCompat.getColor or Resources.getColor(id, theme).
     */
    public static final class color {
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

        private color() {
        }
    }

    /**
     * Dimension resource IDs, not pixel counts. getDimensionPixelSize rounds to whole pixels (at least
     * 1 for a nonzero size), getDimensionPixelOffset truncates, and getDimension returns the unrounded
     * float.
     */
    public static final class dimen {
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

        private dimen() {
        }

        public static int ds_radius_button_small = 0x7f070169;
    }

    /**
     * Drawable resource IDs. Load with ContextCompat.getDrawable. Drawables from the same ID may share
     * state, so call mutate() before tinting a single instance.
     */
    public static final class drawable {
        public static int ds_alert_background = 2131231492;
        public static int ds_alert_selector_ripple = 2131231493;
        public static int ds_badge_background = 2131231498;
        public static int ds_digit_input_bottom_border = 2131231535;
        public static int ds_empty_state_consumer_product = 2131231539;
        public static int ds_empty_state_generic = 2131231540;
        public static int ds_empty_state_grocery = 2131231541;
        public static int ds_empty_state_shopper = 2131231542;
        public static int ds_icon_button_selector = 2131231552;
        public static int ds_input_cursor = 2131231556;
        public static int ds_input_icon_ripple = 2131231557;
        public static int ds_internal_thumbnail_overflow_background = 2131231561;
        public static int ds_internal_thumbnail_selected_background = 2131231562;
        public static int ds_item_loading = 2131231563;
        public static int ds_loading_circle = 2131231615;
        public static int ds_loading_image = 2131231616;
        public static int ds_misc_placeholder = 2131231636;
        public static int ds_nav_icon_background = 2131231638;
        public static int ds_pill_background = 2131231665;
        public static int ds_pill_background_internal = 2131231666;
        public static int ds_pill_container_background = 2131231667;
        public static int ds_pill_divider = 2131231668;
        public static int ds_placeholder_avatar = 2131231669;
        public static int ds_placeholder_circle = 2131231670;
        public static int ds_placeholder_square = 2131231671;
        public static int ds_placeholder_square_rounded = 2131231672;
        public static int ds_rating_stars_progress_small = 2131231684;
        public static int ds_selection_control_pill_background = 2131231701;
        public static int ds_selection_control_pill_background_internal = 2131231702;
        public static int ds_selector_ripple = 2131231703;
        public static int ds_star_filled = 2131231719;
        public static int ds_star_unfilled = 2131231720;
        public static int ds_stepper_end_ripple = 2131231724;
        public static int ds_stepper_small_end_ripple = 2131231725;
        public static int ds_stepper_small_start_ripple = 2131231726;
        public static int ds_stepper_start_ripple = 2131231727;
        public static int ds_timeline_indicator = 2131231734;
        /**
         * The three timer frames are separate drawables. Switching between them swaps the whole
         * background rather than retinting one.
         */
        public static int ds_timer_frame_becoming_late = 2131231735;
        public static int ds_timer_frame_late = 2131231736;
        public static int ds_timer_frame_on_time = 2131231737;

        private drawable() {
        }

        public static int ids_close = 0x7f080a84;
    }

    /**
     * View IDs for findViewById and view binding. findViewById returns null when the ID is absent from
     * the inflated hierarchy, so the lookup must run on the layout that declares the ID.
     */
    public static final class id {
        /**
         * Some names, such as Small and Standard, start with a capital letter. Field names are
         * case-sensitive, so references must match them exactly.
         */
        public static int Small = 2131361814;
        public static int Standard = 2131361815;
        public static int action_text_view = 2131361931;
        public static int action_view = 2131361932;
        public static int additional_service_availabilities = 2131361948;
        public static int alert_content = 2131361974;
        public static int attributes_view = 2131362010;
        public static int badges = 2131362050;
        public static int badges_view = 2131362051;
        public static int carousel_section_indicator = 2131362284;
        public static int cart_type_icon_view = 2131362290;
        public static int cart_type_view = 2131362291;
        public static int chevron_icon = 2131362394;
        public static int classicDefault = 2131362400;
        public static int classicSubsection = 2131362401;
        public static int description_view = 2131362681;
        public static int digits = 2131362695;
        public static int ds_appbar = 2131362754;
        public static int ds_body_large = 2131362756;
        public static int ds_body_medium = 2131362757;
        public static int ds_body_small = 2131362758;
        public static int ds_coachmark_text = 2131362759;
        public static int ds_collapsing_toolbar_header = 2131362760;
        public static int ds_collapsing_toolbar_layout = 2131362761;
        public static int ds_expanded_scrim = 2131362763;
        public static int ds_expanded_shim_invisible_title = 2131362764;
        public static int ds_input_edit_text = 2131362767;
        public static int ds_input_end_barrier = 2131362768;
        public static int ds_input_end_icon = 2131362769;
        public static int ds_input_end_text = 2131362770;
        public static int ds_input_error = 2131362771;
        public static int ds_input_prefix_text_view = 2131362772;
        public static int ds_input_start_chevron = 2131362773;
        public static int ds_input_start_icon = 2131362774;
        public static int ds_input_start_icon_layout = 2131362775;
        public static int ds_input_with_prefix_start_icon = 2131362776;
        public static int ds_label_medium = 2131362784;
        public static int ds_label_small = 2131362785;
        public static int ds_pill_down = 2131362787;
        public static int ds_pill_line_container = 2131362788;
        public static int ds_pill_line_container_parent = 2131362789;
        public static int ds_pill_selected_pill_name = 2131362790;
        public static int ds_pill_title = 2131362791;
        public static int ds_stepper_end_icon = 2131362798;
        public static int ds_stepper_start_icon = 2131362799;
        public static int ds_stepper_text = 2131362800;
        public static int ds_store_card_content = 2131362801;
        public static int ds_subtitle_large = 2131362803;
        public static int ds_subtitle_medium = 2131362804;
        public static int ds_subtitle_small = 2131362805;
        public static int ds_title_large = 2131362807;
        public static int ds_title_medium = 2131362808;
        public static int ds_toast_content = 2131362809;
        public static int ds_toast_state_tag = 2131362810;
        public static int ds_toast_view = 2131362811;
        public static int ds_toolbar = 2131362812;
        public static int ds_toolbar_divider = 2131362813;
        public static int ds_view_illustration = 2131362816;
        public static int expended_group = 2131362929;
        public static int extra_view = 2131362937;
        public static int flow_container_additional_service_availabilities = 2131362976;
        public static int flow_container_badges = 2131362977;
        public static int flow_container_service_availabilities = 2131362978;
        public static int header_background = 2131363092;
        public static int header_carousel = 2131363093;
        public static int header_collapsed_title = 2131363094;
        public static int header_cta = 2131363095;
        public static int header_expanded_subtitle = 2131363096;
        public static int header_expanded_title = 2131363097;
        public static int header_image = 2131363099;
        public static int header_nav_icon = 0x7f0a0f01;
        public static int header_nav_icon_background = 2131363101;
        public static int header_subtitle = 2131363102;
        public static int header_text_background = 2131363103;
        public static int header_text_background_bottom_barrier = 2131363104;
        public static int header_text_background_top_barrier = 2131363105;
        public static int header_text_gradient = 2131363106;
        public static int header_text_keyline = 2131363107;
        public static int header_title = 2131363108;
        public static int header_top_bar_bottom_guideline = 2131363109;
        public static int header_top_bar_top_guideline = 2131363110;
        public static int icon_view = 2131363205;
        public static int image_view = 2131363225;
        /**
         * item_1 to item_6 run 2131363799 to 2131363804 here. Reference each field by name rather than
         * computing IDs from item_1.
         */
        public static int item_1 = 2131363799;
        public static int item_2 = 2131363800;
        public static int item_3 = 2131363801;
        public static int item_4 = 2131363802;
        public static int item_5 = 2131363803;
        public static int item_6 = 2131363804;
        public static int label_view = 2131363848;
        public static int left_pill = 2131363859;
        public static int loading_extra_view = 2131363951;
        public static int loading_logo_background_view = 2131363952;
        public static int loading_logo_view = 2131363953;
        public static int loading_name_view = 2131363954;
        public static int loading_service_availability_view = 2131363956;
        public static int logo_background_view = 2131363971;
        public static int logo_view = 2131363973;
        public static int message_view = 2131364044;
        public static int name_view = 2131364119;
        public static int overflow = 2131364272;
        public static int primary_action_view = 2131364377;
        public static int quantity = 2131364429;
        public static int regular = 2131364470;
        public static int right_pill = 2131364516;
        public static int row_1 = 2131364524;
        public static int row_2 = 2131364525;
        public static int row_3 = 2131364526;
        public static int row_first_line = 2131364527;
        public static int row_icon = 2131364528;
        public static int row_image = 2131364529;
        public static int row_second_line = 2131364533;
        public static int row_third_line = 2131364535;
        public static int searchButton = 2131364669;
        public static int searchButtonEndIcon = 2131364670;
        public static int searchButtonStartIcon = 2131364671;
        public static int searchButtonText = 2131364672;
        public static int searchInput = 2131364673;
        public static int searchInputEditText = 2131364674;
        public static int searchInputEndIconButton = 2131364675;
        public static int searchInputStartIconButton = 2131364676;
        public static int searchMenu = 2131364677;
        public static int secondary_action_view = 2131364695;
        public static int secondary_divider = 2131364696;
        public static int service_availabilities = 2131364727;
        public static int service_availabilities_view = 2131364728;
        public static int tertiary_action_view = 2131364975;
        public static int tertiary_divider = 2131364976;
        public static int text = 2131364978;
        public static int text_view = 2131365019;
        /**
         * Each thumbnailN pairs with thumbnailN_selector, and the IDs interleave (2131365030,
         * 2131365031, ...). Keep the pairing by number when looking up a thumbnail and its selector.
         */
        public static int thumbnail1 = 2131365030;
        public static int thumbnail1_selector = 2131365031;
        public static int thumbnail2 = 2131365032;
        public static int thumbnail2_selector = 2131365033;
        public static int thumbnail3 = 2131365034;
        public static int thumbnail3_selector = 2131365035;
        public static int thumbnail4 = 2131365036;
        public static int thumbnail4_selector = 2131365037;
        /**
         * title, title2 and title_view are three unrelated IDs. R$attr.title is a different resource
         * type with another value.
         */
        public static int title = 2131365069;
        public static int title2 = 2131365070;
        public static int title_view = 2131365075;
        public static int topCenter = 2131365116;
        public static int topStart = 2131365121;
        public static int top_divider = 2131365124;
        public static int visionDefault = 2131365293;
        public static int visionModule = 2131365294;
        public static int visionNegativeSpace = 2131365295;
        public static int visionSmall = 2131365296;
        public static int visionSubsection = 2131365297;

        private id() {
        }
    }

    /**
     * Integer resource IDs. Read the durations and sizes with Resources.getInteger; 2131427342 is not
     * a duration.
     */
    public static final class integer {
        public static int ds_hero_header_image_height = 2131427338;
        public static int ds_hero_header_image_width = 2131427339;
        public static int ds_image_header_image_height = 2131427340;
        public static int ds_image_header_image_width = 2131427341;
        public static int ds_input_hint_animation_duration = 2131427342;
        public static int ds_medium_animation_duration = 2131427343;
        public static int ds_min_animation_duration = 2131427344;

        private integer() {
        }
    }

    /**
     * Layout resource IDs for LayoutInflater.inflate. Passing the parent with attachToRoot false keeps
     * the root's layout params without adding the view.
     */
    public static final class layout {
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

        private layout() {
        }
    }

    public static final class plurals {
        /**
         * Read with getQuantityString and a count. The count picks the plural form, and the string may
         * still need that count as a format argument.
         */
        public static int ds_item = 2131820558;

        private plurals() {
        }
    }

    public static final class string {
        public static int ds_button_loading = 2131952520;
        public static int ds_family_cart_title = 2131952535;
        public static int ds_input_error_default = 2131952541;
        public static int ds_input_error_node_info = 2131952542;
        public static int ds_rating_count = 2131952549;
        public static int ds_stepper_decrease = 2131952552;
        public static int ds_stepper_increase = 2131952553;
        /**
         * Read with getString(id, args) when the text has placeholders. The arguments must match those
         * placeholders in number and type.
         */
        public static int ds_stepper_quantity_with_suffix = 2131952554;
        public static int ds_stepper_remove = 2131952555;

        private string() {
        }
    }

    /**
     * Style IDs. Themes go to setTheme or ContextThemeWrapper, and text styles go to
     * TextView.setTextAppearance. A dot in a style's resource name appears as an underscore in its
     * field name.
     */
    public static final class style {
        public static int ICRatingBarSmall = 2132017659;
        /**
         * Apply a theme before inflating views. Otherwise theme attributes such as
         * ds_brand_primary_dark resolve against the previous theme.
         */
        public static int InstacartDesignTheme = 2132017863;
        public static int InstacartDesignTheme_Pantry = 2132017864;
        public static int ThemeOverlay_CoreX = 2132018487;
        public static int ds_accent_regular = 2132018907;
        public static int ds_accent_regular_secondary = 2132018908;
        public static int ds_alert_animations = 2132018909;
        public static int ds_alert_dialog_theme = 2132018910;
        public static int ds_body_emphasized = 2132018911;
        public static int ds_body_large_1 = 2132018912;
        public static int ds_body_large_1_disabled = 2132018913;
        public static int ds_body_large_1_grayscale_00 = 2132018914;
        public static int ds_body_large_1_interactive_detrimental = 2132018915;
        public static int ds_body_large_1_interactive_primary = 2132018916;
        public static int ds_body_large_1_secondary = 2132018917;
        public static int ds_body_large_2 = 2132018918;
        public static int ds_body_large_2_grayscale_00 = 2132018919;
        public static int ds_body_large_2_interactive_detrimental = 2132018920;
        public static int ds_body_large_2_interactive_primary = 2132018921;
        public static int ds_body_large_2_secondary = 2132018922;
        public static int ds_body_medium_1 = 2132018923;
        public static int ds_body_medium_1_disabled = 2132018924;
        public static int ds_body_medium_1_grayscale_00 = 2132018925;
        public static int ds_body_medium_1_highlight = 2132018926;
        public static int ds_body_medium_1_interactive_detrimental = 2132018927;
        public static int ds_body_medium_1_interactive_primary = 2132018928;
        public static int ds_body_medium_1_loyalty = 2132018929;
        public static int ds_body_medium_1_secondary = 2132018930;
        /**
         * IDs skip from 2132018930 to 2132018932. Variants of a style cannot be reached by adding
         * offsets.
         */
        public static int ds_body_medium_2 = 2132018932;
        public static int ds_body_medium_2_disabled = 2132018933;
        public static int ds_body_medium_2_grayscale_00 = 2132018934;
        public static int ds_body_medium_2_interactive_detrimental = 2132018935;
        public static int ds_body_medium_2_interactive_primary = 2132018936;
        public static int ds_body_medium_2_loyalty = 2132018937;
        public static int ds_body_medium_2_secondary = 2132018938;
        public static int ds_body_medium_3 = 2132018939;
        public static int ds_body_regular = 2132018940;
        public static int ds_body_small_1 = 2132018941;
        public static int ds_body_small_1_secondary = 2132018942;
        public static int ds_body_small_2 = 2132018943;
        public static int ds_body_small_2_interactive_detrimental = 2132018944;
        public static int ds_body_small_2_secondary = 2132018945;
        public static int ds_body_small_3 = 2132018946;
        public static int ds_digit_input = 2132018948;
        public static int ds_headline = 2132018949;
        public static int ds_input = 2132018950;
        public static int ds_input_error = 2132018951;
        public static int ds_internal_shopper_accent_emphasized = 2132018952;
        public static int ds_internal_shopper_accent_regular = 2132018953;
        public static int ds_internal_shopper_body_emphasized = 2132018954;
        public static int ds_internal_shopper_body_regular = 2132018955;
        public static int ds_internal_shopper_headline = 2132018956;
        public static int ds_internal_shopper_label_emphasized = 2132018957;
        public static int ds_internal_shopper_subtitle = 2132018958;
        public static int ds_internal_shopper_title = 2132018959;
        public static int ds_item_badge = 2132018960;
        public static int ds_item_card_image_background_shape = 2132018961;
        public static int ds_label_medium = 2132018962;
        public static int ds_label_small = 2132018963;
        public static int ds_quantity_input = 2132018964;
        public static int ds_selector = 2132018965;
        public static int ds_squircle_image = 2132018969;
        public static int ds_store_card_logo_background_shape = 2132018970;
        public static int ds_subtitle = 2132018971;
        public static int ds_subtitle_large = 2132018972;
        public static int ds_subtitle_large_interactive_detrimental = 2132018973;
        public static int ds_subtitle_large_interactive_primary = 2132018974;
        public static int ds_subtitle_medium = 2132018975;
        public static int ds_subtitle_medium_highlight = 2132018976;
        public static int ds_subtitle_medium_promotional = 2132018977;
        public static int ds_subtitle_small = 2132018978;
        public static int ds_subtitle_small_secondary = 2132018979;
        public static int ds_tab_layout_images_with_text = 2132018980;
        public static int ds_tab_layout_text = 2132018981;
        public static int ds_title = 2132018982;
        public static int ds_title_large = 2132018983;
        public static int ds_title_large_interactive_primary = 2132018984;
        public static int ds_title_medium = 2132018985;
        public static int ds_title_medium_grayscale_00 = 2132018986;
        public static int ds_title_medium_secondary = 2132018987;
        public static int ds_top_nav_title_collapsed = 2132018988;
        public static int ds_top_nav_title_expanded = 2132018989;

        private style() {
        }
    }

    /**
     * Each int[] holds attribute IDs for obtainStyledAttributes, and each Name_attr int is an index
     * into the TypedArray it returns. The IDs are in ascending order, so framework attributes
     * (16842766...) come before package attributes (2130968578...). Recycle each TypedArray after use.
     */
    public static final class styleable {
        /**
         * Declaration order differs from index order. Each index is the attribute's position in the
         * array, not the order in which the field appears.
         */
        public static int[] BadgeMarker = {2130968963, 2130970252};
        public static int BadgeMarker_contentColor = 0;
        public static int BadgeMarker_strokeColor = 1;
        public static int[] CarouselSectionIndicator = {2130969269, 2130969553};
        public static int CarouselSectionIndicator_gapWidth = 0;
        public static int CarouselSectionIndicator_lineHeight = 1;
        /**
         * CheckableImageView and Pill both hold only 16843014 (android:checked), at index 0.
         */
        public static int[] CheckableImageView = {16843014};
        public static int CheckableImageView_android_checked = 0;
        /**
         * android_textSize is 0 and android_lineHeight is 1 because 16842901 sorts below 16844159. The
         * indexes follow the array, not the alphabetical field listing.
         */
        public static int[] DesignTextView = {16842901, 16844159, 2130968984, 2130968985, 2130970008, 2130970009, 2130970010, 2130970254};
        public static int DesignTextView_android_lineHeight = 1;
        public static int DesignTextView_android_textSize = 0;
        public static int DesignTextView_coreX_textStyle = 2;
        public static int DesignTextView_coreX_textStyle_shopper = 3;
        public static int DesignTextView_pantry_lineHeight = 4;
        public static int DesignTextView_pantry_textColor = 5;
        public static int DesignTextView_pantry_textSize = 6;
        public static int DesignTextView_style_name = 7;
        /**
         * Indexes 0 to 14 follow the fifteen IDs in order. Inserting an attribute shifts every later
         * index.
         */
        public static int[] DesignTheme = {2130969089, 2130969090, 2130969091, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106};
        public static int DesignTheme_ds_brand_primary_dark = 0;
        public static int DesignTheme_ds_brand_primary_extra_dark = 1;
        public static int DesignTheme_ds_brand_primary_regular = 2;
        public static int DesignTheme_ds_font_bold = 3;
        public static int DesignTheme_ds_font_bold_italic = 4;
        public static int DesignTheme_ds_font_brand_subtitle_large = 5;
        public static int DesignTheme_ds_font_brand_title_large = 6;
        public static int DesignTheme_ds_font_brand_title_medium = 7;
        public static int DesignTheme_ds_font_regular = 8;
        public static int DesignTheme_ds_font_regular_italic = 9;
        public static int DesignTheme_ds_font_semi_bold = 10;
        public static int DesignTheme_ds_font_semi_bold_italic = 11;
        public static int DesignTheme_ds_is_core_x_typography = 12;
        public static int DesignTheme_ds_is_pantry_m2 = 13;
        public static int DesignTheme_ds_is_shopper_pantry_typography = 14;
        public static int[] DividerView = {2130969094, 2130970261};
        public static int DividerView_ds_divider_style = 0;
        public static int DividerView_subsection = 1;
        public static int[] FixedSizeImageView = {2130969006, 2130969208, 2130969209};
        public static int FixedSizeImageView_cropStrategy = 0;
        public static int FixedSizeImageView_fixedHeight = 1;
        public static int FixedSizeImageView_fixedWidth = 2;
        public static int[] IconsImageView = {2130969347};
        public static int IconsImageView_ids_icon = 0;
        public static int[] Input = {16842766, 16843088, 16843104, 16843296, 16843364, 16844118, 16844120, 2130968578, 2130968579, 2130969128, 2130969130, 2130969151, 2130969169, 2130969905, 2130969978, 2130970210, 2130970212, 2130970238, 2130970242};
        /**
         * InputWithPrefix has no 16843104 (maxLength), mode or numDigits, and adds startText. Shared
         * names therefore get different indexes: endIcon is 9 in Input but 8 in InputWithPrefix. Never
         * read one array's TypedArray with the other's constants.
         */
        public static int[] InputWithPrefix = {16842766, 16843088, 16843296, 16843364, 16844118, 16844120, 2130968578, 2130968579, 2130969128, 2130969130, 2130969151, 2130969169, 2130970210, 2130970212, 2130970232, 2130970238, 2130970242};
        public static int InputWithPrefix_a11yTraversalAfter = 6;
        public static int InputWithPrefix_a11yTraversalBefore = 7;
        public static int InputWithPrefix_android_autofillHints = 4;
        public static int InputWithPrefix_android_enabled = 0;
        public static int InputWithPrefix_android_hint = 1;
        public static int InputWithPrefix_android_imeOptions = 3;
        public static int InputWithPrefix_android_importantForAutofill = 5;
        public static int InputWithPrefix_android_inputType = 2;
        public static int InputWithPrefix_endIcon = 8;
        public static int InputWithPrefix_endIconContentDescription = 9;
        public static int InputWithPrefix_endText = 10;
        public static int InputWithPrefix_errorTextVisible = 11;
        public static int InputWithPrefix_startIcon = 12;
        public static int InputWithPrefix_startIconContentDescription = 13;
        public static int InputWithPrefix_startText = 14;
        public static int InputWithPrefix_state_error = 15;
        public static int InputWithPrefix_state_selected_composite = 16;
        public static int Input_a11yTraversalAfter = 7;
        public static int Input_a11yTraversalBefore = 8;
        public static int Input_android_autofillHints = 5;
        public static int Input_android_enabled = 0;
        public static int Input_android_hint = 1;
        public static int Input_android_imeOptions = 4;
        public static int Input_android_importantForAutofill = 6;
        public static int Input_android_inputType = 3;
        public static int Input_android_maxLength = 2;
        public static int Input_endIcon = 9;
        public static int Input_endIconContentDescription = 10;
        public static int Input_endText = 11;
        public static int Input_errorTextVisible = 12;
        public static int Input_mode = 13;
        public static int Input_numDigits = 14;
        public static int Input_startIcon = 15;
        public static int Input_startIconContentDescription = 16;
        public static int Input_state_error = 17;
        public static int Input_state_selected_composite = 18;
        public static int[] LoadingText = {16842901};
        public static int LoadingText_android_textSize = 0;
        public static int[] Pill = {16843014};
        public static int Pill_android_checked = 0;
        /**
         * Selector reads the selector_ attributes, not Input's. Its indexes run 0 to 11 and differ
         * again from both Input arrays.
         */
        public static int[] Selector = {16842766, 16843088, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126};
        public static int Selector_android_enabled = 0;
        public static int Selector_android_hint = 1;
        public static int Selector_selector_a11yTraversalAfter = 2;
        public static int Selector_selector_a11yTraversalBefore = 3;
        public static int Selector_selector_endIcon = 4;
        public static int Selector_selector_endIconContentDescription = 5;
        public static int Selector_selector_endText = 6;
        public static int Selector_selector_errorTextVisible = 7;
        public static int Selector_selector_startIcon = 8;
        public static int Selector_selector_startIconContentDescription = 9;
        public static int Selector_selector_state_error = 10;
        public static int Selector_selector_state_selected_composite = 11;
        /**
         * A single attribute lives at index 0. An absent variation falls back to the default passed to
         * the TypedArray getter.
         */
        public static int[] Stepper = {2130970502};
        public static int Stepper_variation = 0;
        public static int[] TopNavigationLayout = {2130970418};
        public static int TopNavigationLayout_title = 0;

        private styleable() {
        }

        public static int[] GroupButton = { 0x101000e, 0x101014f };
        public static int GroupButton_android_enabled = 0;
        public static int GroupButton_android_text = 1;
        public static int[] PrimaryInsetButton = { 0x101000e, 0x101014f, 0x7f04031f };
        public static int PrimaryInsetButton_android_enabled = 0;
        public static int PrimaryInsetButton_android_text = 1;
        public static int PrimaryInsetButton_insetText = 2;
    }
}
